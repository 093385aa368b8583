/*
 * Injects MainActivity's fields the first time its context becomes available. The injected flag on
 * MainActivityBase makes later callbacks do nothing.
 */
package com.zenridex.trablido;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityContextListener implements OnContextAvailableListener {
    public final MainActivityBase activity;

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a nested callback during injection skips it.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MainActivityInjector) this.activity.generatedComponent()).injectMainActivity((MainActivity) this.activity);
        }
    }

    public MainActivityContextListener(MainActivityBase activity) {
        this.activity = activity;
    }
}
