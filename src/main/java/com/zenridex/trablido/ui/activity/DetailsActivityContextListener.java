package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class DetailsActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final DetailsBaseActivity activity;

    public DetailsActivityContextListener(DetailsBaseActivity detailsBaseActivity) {
        this.activity = detailsBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        DetailsBaseActivity detailsBaseActivity = this.activity;
        // Repeat calls do nothing, so fields are never injected twice.
        if (detailsBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        detailsBaseActivity.injected = true;
        ((DetailsActivityInjector) detailsBaseActivity.generatedComponent()).inject((DetailsActivity) detailsBaseActivity);
    }
}
