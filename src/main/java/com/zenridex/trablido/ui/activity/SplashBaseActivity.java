/*
 * Base for the splash activity. It registers its injection listener in the constructor and builds
 * its component manager lazily. The listener is added before any context exists, so injection
 * happens once the context arrives, and it reaches the component through generatedComponent.
 */
package com.zenridex.trablido.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * 基础Activity
 */
public abstract class SplashBaseActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lock below publishes a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set by SplashActivityContextListener before it injects; true means injection has already run
     * or is running.
     */
    public boolean injected = false;

    public SplashBaseActivity() {
        addOnContextAvailableListener(new SplashActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside and inside the lock, so only one manager is ever created while later
        // calls skip locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
