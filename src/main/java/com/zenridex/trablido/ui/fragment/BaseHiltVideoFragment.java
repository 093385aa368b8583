package com.zenridex.trablido.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenridex.trablido.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Same lifecycle as the other Hilt bases, but the component is cast to
 * SearchVideosFragmentInjector and this to SearchVideosFragment.
 */
public abstract class BaseHiltVideoFragment<B extends androidx.viewbinding.a> extends BaseBindingFragment<B>
        implements dagger.hilt.internal.b {
    public ContextWrapper componentContextWrapper;

    public boolean hiltEnabled;

    public volatile dagger.hilt.android.internal.managers.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;


    /**
     * Creates the wrapper once. hiltEnabled is fixed at that moment and is not recomputed.
     */
    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.o();
            componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            hiltEnabled = dagger.hilt.android.flags.a.a(super.o());
        }
    }

    /**
     * Setting the flag first prevents double injection on re-entry. A failed inject is not
     * retried.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SearchVideosFragmentInjector) c()).inject((SearchVideosFragment) this);
        }
    }

    @Override
    public void O(Activity activity) {
        E = true;
        ContextWrapper wrapper = componentContextWrapper;
        // Fails when a wrapper already exists for a different activity. The first call always
        // passes.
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
        // Each call makes a new wrapper around the inflater from super.V instead of reusing
        // componentContextWrapper.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object c() {
        // Volatile field plus lock: exactly one manager per fragment, even under concurrent first
        // calls.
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
        // Gives null only when there is no base context and hiltEnabled is false. Otherwise it
        // returns the wrapper.
        if (super.o() == null && !hiltEnabled) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }
}
