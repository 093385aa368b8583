package com.zenridex.trablido.ui.activity;

/**
 * Injects the ListActivity instance; ListActivityContextListener calls it once per activity.
 */
public interface ListActivityInjector {
    void inject(ListActivity activity);
}
