/*
 * Fills the DebugActivity's injected fields from its generated component the first time the
 * activity's context becomes available.
 */
package com.zenridex.trablido.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects DebugActivity the first time a context becomes available. The injected flag stops later
 * calls from injecting again.
 */
public class DebugActivityContextListener implements OnContextAvailableListener {
    public final HiltDebugActivityBase host;

    public DebugActivityContextListener(HiltDebugActivityBase host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!host.injected) {
            // The flag is set before inject runs, so a call that arrives while injection is still
            // under way finds it set and returns without injecting.
            host.injected = true;
            // The component must implement DebugActivityInjector and host must be a DebugActivity, or
            // these casts throw.
            DebugActivityInjector component = (DebugActivityInjector) host.generatedComponent();
            component.inject((DebugActivity) host);
        }
    }
}
