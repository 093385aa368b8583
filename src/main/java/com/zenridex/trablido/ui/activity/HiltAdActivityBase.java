/*
 * Gives an activity base its Hilt component on first request. The constructor registers
 * AdActivityContextListener, so the listener is in place before the activity's context becomes
 * available.
 */
package com.zenridex.trablido.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for AdActivity that lazily creates its Hilt component and registers the context
 * listener when constructed.
 */
public abstract class HiltAdActivityBase<B extends ViewBinding> extends BaseActivity<B>
        implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public HiltAdActivityBase() {
        addOnContextAvailableListener(new AdActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock keeps two threads from each creating a manager.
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
