package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class SplashActivityInjector implements androidx.activity.contextaware.b {

    public final HiltBaseActivity activity;

    public SplashActivityInjector(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public void a(Context context) {
        HiltBaseActivity hiltBaseActivity = this.activity;
        // Repeat calls do nothing, so fields are never injected twice.
        if (hiltBaseActivity.injected) {
            return;
        }
        // The flag is set first. The cast requires the activity to be a SplashActivity.
        hiltBaseActivity.injected = true;
        ((SplashCallback) hiltBaseActivity.c()).onSplashReady((SplashActivity) hiltBaseActivity);
    }
}
