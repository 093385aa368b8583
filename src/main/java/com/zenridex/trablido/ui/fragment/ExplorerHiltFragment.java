/*
 * Gives the explorer screen Hilt field injection and a context tied to its own component. Both
 * onAttach overloads build the context wrapper once from the host context, then inject once.
 * inject uses the component, which generatedComponent creates lazily under componentLock the first
 * time it is asked for. getContext and onGetLayoutInflater hand out the wrapped context, so
 * lookups and inflated views go through the fragment's component. The concrete subclass must be
 * ExplorerFragment, since inject casts this to it.
 */
package com.zenridex.trablido.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ExplorerHiltFragment<B extends ViewBinding> extends BaseBindingFragment<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Volatile is needed for the double-checked lock in generatedComponent; without it another
     * thread could see a non-null reference to a manager that is not fully built.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Fragment.onAttach(Context) also calls onAttach(Activity) when the host is an activity, so
     * both overloads run on one attach; this flag keeps injection to one call.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the unwrapped host context only when the wrapper is first
            // made, so it stays fixed after that.
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ExplorerFragmentInjector) this.generatedComponent()).inject((ExplorerFragment) this);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        // Marks the superclass callback as called
        super.onAttach(activity);
        // The first attach passes because the wrapper is still null; a later attach passes only if
        // the wrapper's activity is the same instance as the new one.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and this returns null unless the flag is set;
        // otherwise the cached wrapper is returned, built on first use.
        if (super.getContext() == null && !disableGetContextFix) return null;
        ensureContextWrapper();
        return contextWrapper;
    }
}
