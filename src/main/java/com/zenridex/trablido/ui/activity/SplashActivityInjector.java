package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class SplashActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public SplashActivityInjector(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = this.activity;
        // Repeat calls do nothing, so fields are never injected twice.
        if (hiltBaseActivity.injected) {
            return;
        }
        // The flag is set first. The cast requires the activity to be a SplashActivity.
        hiltBaseActivity.injected = true;
        ((SplashCallback) hiltBaseActivity.generatedComponent()).onSplashReady((SplashActivity) hiltBaseActivity);
    }
}
