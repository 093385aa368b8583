/*
 * Adds component-driven member injection to a view-binding fragment, meant for TmdbFragment.
 * Attaching builds a context wrapper from the host, fixes the get-context flag and injects once,
 * through a FragmentComponentManager that generatedComponent creates lazily. getContext and the
 * inflater then expose wrapped contexts. The wrapper, the flags and the manager belong to the
 * instance and are never reset, which ties the fragment to its first activity.
 */
package com.zenridex.trablido.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenridex.trablido.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The injection path casts the component to TmdbFragmentInjector and this to TmdbFragment. A
 * different subclass throws ClassCastException.
 */
public abstract class TmdbHiltFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<B>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Holds the wrapper made on the first attach, or on the first getContext that gets past the
     * null check.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Decides whether getContext may return the wrapper when super.getContext() is null. It stays
     * false until initContextWrapper has run.
     */
    public boolean disableGetContextFix;

    /**
     * Read without the lock on the fast path, so it must be volatile to publish a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Lock object used only for the one-time creation in generatedComponent.
     */
    public final Object componentLock = new Object();

    /**
     * Never set back to false, so detaching and re-attaching the same instance skips injection.
     */
    public boolean injected = false;


    /**
     * A no-op once the wrapper exists. disableGetContextFix keeps the value computed on that first build.
     */
    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is flipped before inject, so re-entrant calls skip it. If inject throws, the
     * fragment stays uninjected.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((TmdbFragmentInjector) generatedComponent()).inject((TmdbFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // Only a second call with a different activity trips this check. A first call, with a null
        // wrapper, always passes.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must follow the check, because creating the wrapper first would make the check always
        // pass.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads use the same idempotent helpers, so running both for one attach does no
        // extra work.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The wrapper is built over the inflater returned by super, not over
        // componentContextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking over a volatile field creates the manager once, even when first
     * called from several threads.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when super.getContext() is null and disableGetContextFix is false. Otherwise the wrapper is
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }
}
