/*
 * Fills the AdActivity's injected fields from its generated component the first time the
 * activity's context becomes available.
 */
package com.zenridex.trablido.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects AdActivity the first time a context becomes available. The injected flag stops later
 * calls from injecting again.
 */
public class AdActivityContextListener implements OnContextAvailableListener {
    public final HiltAdActivityBase host;

    public AdActivityContextListener(HiltAdActivityBase host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!host.injected) {
            // The flag is set before inject runs, so a call that arrives while injection is still
            // under way finds it set and returns without injecting.
            host.injected = true;
            // The component must implement AdActivityInjector and host must be an AdActivity, or
            // these casts throw.
            AdActivityInjector component = (AdActivityInjector) host.generatedComponent();
            component.inject((AdActivity) host);
        }
    }
}
