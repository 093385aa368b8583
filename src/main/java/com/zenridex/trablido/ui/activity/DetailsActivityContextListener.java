/*
 * The first time the activity's context arrives, passes the activity to the injector that its
 * generated component provides.
 */
package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class DetailsActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final DetailsBaseActivity activity;

    public DetailsActivityContextListener(DetailsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Repeat calls do nothing, so fields are never injected twice.
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        activity.injected = true;
        ((DetailsActivityInjector) activity.generatedComponent()).inject((DetailsActivity) activity);
    }
}
