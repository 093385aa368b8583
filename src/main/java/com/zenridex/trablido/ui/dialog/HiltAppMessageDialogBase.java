/*
 * Gives AppMessageDialog its own Hilt fragment component. On attach it wraps the host context
 * once, checks that a re-attach uses the same activity, then injects fields once by casting the
 * lazily built component to AppMessageDialogInjector. getContext and onGetLayoutInflater both
 * return the wrapped context, so views and lookups resolve through that component. The base only
 * works for AppMessageDialog, because injectIfNeeded casts this to that class.
 */
package com.zenridex.trablido.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenridex.trablido.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltAppMessageDialogBase<B extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Stays null until initContextWrapper runs with an attached host, and is never replaced after
     * that.
     */
    public ContextWrapper componentContext;
    /**
     * Stays false until the wrapper is built, so before attach getContext returns null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so a second attach, or a throwing injection, does not inject
     * again.
     */
    public boolean injectionDone = false;

    /**
     * The wrapper is built at most once. disableGetContextFix is read from the same super
     * context at that moment and is not refreshed later.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            // super.getContext() is used rather than the overridden getContext, which itself calls
            // initContextWrapper and would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injectionDone) {
            injectionDone = true;
            ((AppMessageDialogInjector) generatedComponent()).injectAppMessageDialog(((AppMessageDialog) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the attach callback as handled
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On first attach the wrapper is null and the check passes. On a later attach, a wrapper
        // built for another activity fails with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
        // Runs after super.onAttach, so super.getContext() already returns the host.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment, not the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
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
        // After detach, super.getContext() is null, so this returns null even though
        // componentContext is still set, unless the fix flag was disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

}
