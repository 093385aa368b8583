package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class ExoPlayerActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * Target activity whose flag and component manager drive the injection.
     */
    public final ExoPlayerBaseActivity activity;

    public ExoPlayerActivityContextListener(ExoPlayerBaseActivity exoPlayerBaseActivity) {
        this.activity = exoPlayerBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        ExoPlayerBaseActivity exoPlayerBaseActivity = this.activity;
        if (exoPlayerBaseActivity.injected) {
            return;
        }
        // The flag is set first, so a repeated or re-entrant call never injects twice.
        exoPlayerBaseActivity.injected = true;
        ((ExoPlayerActivityInjector) exoPlayerBaseActivity.generatedComponent()).inject((ExoPlayerActivity) exoPlayerBaseActivity);
    }
}
