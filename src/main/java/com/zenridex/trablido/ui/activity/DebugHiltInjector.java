package com.zenridex.trablido.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects AdActivity the first time a context becomes available. The injected flag stops later
 * calls from injecting again.
 */
public class DebugHiltInjector implements OnContextAvailableListener {
    public final HiltAdActivityBase host;

    public DebugHiltInjector(HiltAdActivityBase host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!host.injected) {
            host.injected = true;
            // The component must implement AdActivityCallback and host must be an AdActivity, or
            // these casts throw.
            AdActivityCallback component = (AdActivityCallback) host.generatedComponent();
            AdActivity activityInstance = (AdActivity) host;
            component.onAdReady(activityInstance);
        }
    }
}
