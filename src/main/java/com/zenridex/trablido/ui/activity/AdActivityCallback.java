package com.zenridex.trablido.ui.activity;

/**
 * Receives the AdActivity instance; DebugHiltInjector calls it once per activity.
 */
public interface AdActivityCallback {
    void onAdReady(AdActivity activity);
}
