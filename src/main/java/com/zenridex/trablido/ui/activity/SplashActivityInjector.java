package com.zenridex.trablido.ui.activity;

/**
 * Receives the SplashActivity instance; same shape as AdActivityInjector.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
