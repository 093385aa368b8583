package com.zenridex.trablido.ui.activity;

/**
 * Receives the SplashActivity instance; same shape as AdActivityCallback.
 */
public interface SplashCallback {
    void onSplashReady(SplashActivity activity);
}
