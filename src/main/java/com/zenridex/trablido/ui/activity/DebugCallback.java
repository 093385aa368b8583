package com.zenridex.trablido.ui.activity;

/**
 * Receives the DebugActivity instance; DebugHiltInjectorFactory calls it once per activity.
 */
public interface DebugCallback {
    void onDebugReady(DebugActivity activity);
}
