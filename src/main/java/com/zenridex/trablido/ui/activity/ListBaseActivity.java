package com.zenridex.trablido.ui.activity;

import com.zenridex.trablido.ui.base.BaseActivity;

/**
 * Base for the list screen. Its component manager is created lazily under a lock.
 */
public abstract class ListBaseActivity<B extends androidx.viewbinding.a> extends BaseActivity<B> implements dagger.hilt.internal.b {

    /**
     * volatile is required for the double-checked locking in c().
     */
    public volatile dagger.hilt.android.internal.managers.a componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ListBaseActivity() {
        // The injector is registered at construction, so injection waits until a context is
        // available.
        n(new ListActivityInjector(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a(this);
                }
            }
        }
        return this.componentManager.c();
    }
}
