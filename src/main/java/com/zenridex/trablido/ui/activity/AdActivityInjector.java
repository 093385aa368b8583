/*
 * Implemented by the object that generatedComponent returns; one call fills the activity's fields.
 */
package com.zenridex.trablido.ui.activity;

/**
 * Receives the AdActivity instance; AdActivityContextListener calls it once per activity.
 */
public interface AdActivityInjector {
    void inject(AdActivity activity);
}
