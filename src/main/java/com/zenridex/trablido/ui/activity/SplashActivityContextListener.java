/*
 * The first time the activity's context arrives, passes the activity to the injector that its
 * generated component provides.
 */
package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class SplashActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final SplashBaseActivity activity;

    public SplashActivityContextListener(SplashBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Repeat calls do nothing, so fields are never injected twice.
        if (activity.injected) {
            return;
        }
        // The flag is set first. The cast requires the activity to be a SplashActivity.
        activity.injected = true;
        ((SplashActivityInjector) activity.generatedComponent()).inject((SplashActivity) activity);
    }
}
