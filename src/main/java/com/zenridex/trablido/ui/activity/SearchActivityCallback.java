package com.zenridex.trablido.ui.activity;

/**
 * Receives the SearchActivity instance; same shape as AdActivityCallback.
 */
public interface SearchActivityCallback {
    void onSearchReady(SearchActivity activity);
}
