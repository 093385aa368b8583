package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class SplashActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final SplashBaseActivity activity;

    public SplashActivityContextListener(SplashBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        SplashBaseActivity hiltBaseActivity = this.activity;
        // Repeat calls do nothing, so fields are never injected twice.
        if (hiltBaseActivity.injected) {
            return;
        }
        // The flag is set first. The cast requires the activity to be a SplashActivity.
        hiltBaseActivity.injected = true;
        ((SplashActivityInjector) hiltBaseActivity.generatedComponent()).inject((SplashActivity) hiltBaseActivity);
    }
}
