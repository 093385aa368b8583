package com.zenridex.trablido.ui.activity;

/**
 * Receives the ExoPlayerActivity instance; same shape as AdActivityCallback.
 */
public interface ExoPlayerCallback {
    void onExoPlayerReady(ExoPlayerActivity activity);
}
