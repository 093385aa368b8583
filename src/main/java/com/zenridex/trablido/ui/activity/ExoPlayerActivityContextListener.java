/*
 * The first time the activity's context arrives, passes the activity to the injector that its
 * generated component provides.
 */
package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class ExoPlayerActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * Target activity whose flag and component manager drive the injection.
     */
    public final ExoPlayerBaseActivity activity;

    public ExoPlayerActivityContextListener(ExoPlayerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        // The flag is set first, so a repeated or re-entrant call never injects twice.
        activity.injected = true;
        ((ExoPlayerActivityInjector) activity.generatedComponent()).inject((ExoPlayerActivity) activity);
    }
}
