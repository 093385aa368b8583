/*
 * Gives a view-binding fragment Hilt field injection. The first attach wraps the host context,
 * computes the get-context flag and injects through a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater then return fragment-bound wrappers. The wrapper and both
 * flags live for the whole instance and are never cleared, so a second attach to a different
 * activity fails checkState. A subclass that is not a SearchVideosFragment throws
 * ClassCastException when injectIfNeeded casts it.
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
 * Same lifecycle as the other Hilt bases, but the component is cast to
 * SearchVideosFragmentInjector and this to SearchVideosFragment.
 */
public abstract class SearchVideosHiltFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<B>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first initContextWrapper call. After that, every getContext returns this same
     * object.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * False until the wrapper is built. When true, getContext returns the wrapper even when the
     * fragment has no host context.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile, so the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Stays true after detach, so re-attaching the same instance does not inject again.
     */
    public boolean injected = false;


    /**
     * Creates the wrapper once. disableGetContextFix is fixed at that moment and is not recomputed.
     */
    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Setting the flag first prevents double injection on re-entry. A failed inject is not
     * retried.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SearchVideosFragmentInjector) generatedComponent()).inject((SearchVideosFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // Fails when a wrapper already exists for a different activity. The first call always
        // passes.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Created after the check, so the check compares against the wrapper from a previous
        // attach, not this one.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // This path has no activity check; only the Activity overload performs it.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the inflater from super.onGetLayoutInflater instead
        // of reusing componentContextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Volatile field plus lock: exactly one manager per fragment, even under concurrent first
        // calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Each call returns whatever the single manager hands back. injectIfNeeded casts that to
        // SearchVideosFragmentInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Gives null only when there is no base context and disableGetContextFix is false. Otherwise it
        // returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }
}
