package com.zenridex.trablido.ui.activity;

/**
 * Receives the ExoPlayerActivity instance; same shape as AdActivityInjector.
 */
public interface ExoPlayerActivityInjector {
    void inject(ExoPlayerActivity activity);
}
