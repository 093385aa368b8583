package com.zenridex.trablido.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenridex.trablido.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for OptionsDialogFragment, injected through DialogHandler. It wraps the fragment
 * context and injects fields once.
 */
public abstract class HiltPlayerDialogBase<B extends androidx.viewbinding.a> extends BaseDialogFragment<B> implements dagger.hilt.internal.b {

    public ContextWrapper componentContext;
    public boolean isFragmentContextEnabled;
    public volatile dagger.hilt.android.internal.managers.f componentManager;
    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    /**
     * The wrapper is built at most once. isFragmentContextEnabled is read from the same super
     * context then and is not refreshed later.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.o(), this);
            isFragmentContextEnabled = dagger.hilt.android.flags.a.a(super.o());
        }
    }

    /**
     * injectionDone is set before the injector runs, so later attach callbacks never inject again,
     * even if the first call throws.
     */
    public void injectIfNeeded() {
        if (!injectionDone) {
            injectionDone = true;
            ((DialogHandler) c()).injectOptionsDialog(((OptionsDialogFragment) this));
        }
    }

    @Override
    public void O(Activity activity) {
        // Marks the attach callback as handled
        E = true;
        ContextWrapper wrapper = componentContext;
        // Fails when the fragment is attached again to another Activity than its wrapper's. A
        // first attach, with no wrapper yet, always passes.
        androidx.constraintlayout.core.motion.utils.b.o(wrapper == null || dagger.hilt.android.internal.managers.f.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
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
        LayoutInflater layoutInflater = super.V(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked creation. Volatile makes the manager visible across threads, and
        // componentLock ensures only one is built.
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
        // With no base context and the flag off, no context is reported instead of wrapping null.
        if (super.o() == null && !isFragmentContextEnabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

}
