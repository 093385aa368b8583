/*
 * Implemented by the object that generatedComponent returns; one call fills the activity's fields.
 */
package com.zenridex.trablido.ui.activity;

/**
 * Receives the DebugActivity instance; DebugActivityContextListener calls it once per activity.
 */
public interface DebugActivityInjector {
    void inject(DebugActivity activity);
}
