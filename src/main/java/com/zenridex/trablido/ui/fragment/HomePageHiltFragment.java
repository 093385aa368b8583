/*
 * Gives the home page Hilt field injection and a context tied to its own component. Either
 * onAttach overload builds the context wrapper once and then injects once. generatedComponent
 * creates the component manager lazily under componentLock, and inject reads the component from
 * it. getContext and onGetLayoutInflater return the wrapped context, so inflation goes through the
 * fragment's component. inject casts this to HomePageFragment, so that must be the concrete
 * subclass.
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

public abstract class HomePageHiltFragment<B extends ViewBinding> extends BaseBindingFragment<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly constructed
     * manager from another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads run on one activity attach, since onAttach(Context) calls
     * onAttach(Activity); this flag makes the second call skip injection.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the unwrapped host context the first time the wrapper is made, then kept
            // for the fragment's life.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HomePageFragmentInjector) this.generatedComponent()).inject((HomePageFragment) this);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        // Marks the superclass callback as called
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper; after that the activity found
        // inside the wrapper must be the same instance being attached.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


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
        // While detached this returns null unless the flag is set; otherwise it returns the
        // wrapper, creating it on first call.
        if (super.getContext() == null && !disableGetContextFix) return null;
        ensureContextWrapper();
        return contextWrapper;
    }
}
