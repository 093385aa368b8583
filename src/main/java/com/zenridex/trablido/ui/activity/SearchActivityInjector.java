package com.zenridex.trablido.ui.activity;

/**
 * Receives the SearchActivity instance; same shape as AdActivityInjector.
 */
public interface SearchActivityInjector {
    void inject(SearchActivity activity);
}
