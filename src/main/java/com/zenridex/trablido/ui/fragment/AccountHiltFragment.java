/*
 * Gives a view-binding fragment Hilt field injection by hand. On attach it wraps the host context,
 * lazily builds one FragmentComponentManager and passes itself, cast to AccountFragment, to the
 * component's inject. From then on, getContext and the layout inflater hand out wrapped contexts
 * instead of the bare host. The wrapper, the get-context flag and the injected flag are set on the
 * first attach and never cleared, so a later attach to another activity fails the state check. Any
 * subclass other than AccountFragment throws ClassCastException at the cast in inject.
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

/**
 * Base for view-binding fragments that wraps the host context and requests injection once per
 * fragment instance.
 */
public abstract class AccountHiltFragment<B extends ViewBinding> extends BaseBindingFragment<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Set once by ensureContextWrapper and never cleared, so it stays bound to the first host
     * context.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read once, when the wrapper is built, and false before that. When true, getContext returns
     * the wrapper even with no host context.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile, so a thread that sees it non-null also sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Used only by generatedComponent to guard the creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Not reset on detach, so a fragment instance is injected once in its whole life.
     */
    public boolean injected = false;

    /**
     * Built only on the first call, so later attaches keep the same wrapper and flag. Both read
     * the superclass context, so this must run after attach has supplied one.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Both onAttach overloads call this; the flag makes injection happen at most once.
        if (!injected) {
            injected = true;
            ((AccountFragmentInjector) this.generatedComponent()).inject((AccountFragment) this);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        // Marks the superclass callback as called
        super.onAttach(activity);
        // The check passes when no wrapper exists yet; otherwise it compares the wrapper against
        // the new activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so the check still sees the wrapper left by any earlier attach.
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
        // Views inflated here get a FragmentContextWrapper tied to this fragment rather than the
        // bare inflater context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the lock leave exactly one component
        // manager even under concurrent calls.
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
        // Null only when there is no host context and the flag is false; otherwise the wrapper is
        // returned, built on demand.
        if (super.getContext() == null && !disableGetContextFix) return null;
        ensureContextWrapper();
        return contextWrapper;
    }
}
