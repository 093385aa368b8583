package com.zenridex.trablido.ui.activity;

/**
 * Injects the DetailsActivity instance; DetailsActivityContextListener calls it once per activity.
 */
public interface DetailsActivityInjector {
    void inject(DetailsActivity activity);
}
