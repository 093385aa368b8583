package com.zenridex.trablido.ui.activity;

import com.zenridex.trablido.ui.base.BaseActivity;

/**
 * Base for the details screen. It owns lazy creation of the component manager and the once-only
 * injection flag.
 */
public abstract class DetailsBaseActivity<B extends androidx.viewbinding.ViewBinding> extends BaseActivity<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile lets a thread that skips the lock still see a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public DetailsBaseActivity() {
        // The context listener is registered at construction, so it runs once a context is
        // available and before the activity uses injected fields.
        addOnContextAvailableListener(new DetailsActivityContextListener(this));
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
