package com.zenridex.trablido.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenridex.trablido.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The injection path casts the component to FragmentPresenter and this to TmdbFragment. A
 * different subclass throws ClassCastException.
 */
public abstract class BaseHiltTmdbFragment<B extends androidx.viewbinding.a> extends BaseBindingFragment<B>
        implements dagger.hilt.internal.b {
    public ContextWrapper componentContextWrapper;

    public boolean hiltEnabled;

    public volatile dagger.hilt.android.internal.managers.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;


    /**
     * A no-op once the wrapper exists. hiltEnabled keeps the value computed on that first build.
     */
    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.o();
            componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            hiltEnabled = dagger.hilt.android.flags.a.a(super.o());
        }
    }

    /**
     * The flag is flipped before inject, so re-entrant calls skip it. If inject throws, the
     * fragment stays uninjected.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentPresenter) c()).inject((TmdbFragment) this);
        }
    }

    @Override
    public void O(Activity activity) {
        E = true;
        ContextWrapper wrapper = componentContextWrapper;
        // Only a second call with a different activity trips this check. A first call, with a null
        // wrapper, always passes.
        androidx.constraintlayout.core.motion.utils.b.o(wrapper == null
                || dagger.hilt.android.internal.managers.f.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void P(Context context) {
        super.P(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking over a volatile field creates the manager once, even when first
     * called from several threads.
     */
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context o() {
        // Null only when super.o() is null and hiltEnabled is false. Otherwise the wrapper is
        // returned.
        if (super.o() == null && !hiltEnabled) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }
}
