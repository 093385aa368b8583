/*
 * Adds Hilt-style injection to a view-binding fragment. On the first attach it wraps the host
 * context, records whether the get-context fix is disabled, and injects this fragment through the
 * component of a single FragmentComponentManager created on demand. After that, getContext returns
 * the stored wrapper, and each inflater is built over a new fragment-bound wrapper. None of this
 * state is reset, so the instance cannot move to another activity: the Activity overload of
 * onAttach rejects that with IllegalStateException.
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
 * Base for a fragment that gets its members from a component supplied by componentManager.
 * injectIfNeeded casts this to SolicitedRequestFragment, so any other subclass fails with
 * ClassCastException.
 */
public abstract class SolicitedRequestHiltFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<B>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built by initContextWrapper from super.getContext() and kept for the life of the instance.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Matters only once the wrapper exists. getContext consults it to decide whether a missing
     * host context yields null.
     */
    public boolean disableGetContextFix;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Dedicated monitor, so creating componentManager never locks on the fragment itself.
     */
    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads; once it is true, later attaches skip injection.
     */
    public boolean injected = false;


    /**
     * Builds the wrapper only once, so later calls change nothing. disableGetContextFix is computed only at
     * that first build.
     */
    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before inject runs, so a re-entrant call cannot inject twice. If inject
     * throws, it is not retried.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SolicitedRequestFragmentInjector) generatedComponent()).inject((SolicitedRequestFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // Passes when no wrapper exists yet or when the existing wrapper resolves to this same
        // activity. Otherwise it fails with the retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created only after the activity check, so the check compares against any
        // earlier wrapper.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same two steps as the Activity overload. When both overloads run for one attach, the
        // second pass changes nothing.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the inflater on every call, separate from
        // componentContextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure only one manager is ever
     * created, even across threads.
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
        // Returns null only when super.getContext() is null and disableGetContextFix is false. In every other case
        // callers get the component wrapper, not the base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }
}
