package com.zenridex.trablido.ui.activity;

import com.zenridex.trablido.ui.base.BaseActivity;

/**
 * Base for the search screen. It owns lazy creation of the component manager and the once-only
 * injection flag.
 */
public abstract class SearchBaseActivity<B extends androidx.viewbinding.ViewBinding> extends BaseActivity<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile is required for the double-checked locking in generatedComponent().
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SearchBaseActivity() {
        // The context listener is registered at construction, so injection waits until a
        // context is available.
        addOnContextAvailableListener(new SearchActivityContextListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
