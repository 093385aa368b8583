/*
 * Final step of the splash flow. It combines the IP result with the stored config to compute the
 * blur flag, and writes the config back so later readers see the flag. It then leaves the splash
 * for MainActivity.
 */
package com.zenridex.trablido.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.data.model.Config;
import com.zenridex.trablido.data.model.IPJson;
import com.zenridex.trablido.ui.tools.utils.AppUtils;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;

/**
 * Observes the IP lookup of SplashActivity: decides the blur, then opens MainActivity.
 */
public final class SplashConfigObserver implements Observer {
    public final Object activityRef;
    public final Object configRef;
    public SplashConfigObserver(Object activity, Object configUtils) {
        this.activityRef = activity;
        this.configRef = configUtils;
    }
    @Override
    public void onChanged(Object o) {
        Activity activity = (SplashActivity) this.activityRef;
        ConfigUtils configUtils = (ConfigUtils) this.configRef;
        IPJson ipJson = (IPJson) o;

        boolean validUserAccess = AppUtils.isValidUserAccess(activity, ipJson);

        boolean lock = AppUtils.forceTrailer(
                activity,
                configUtils.getConfig().getValidation().getForceTrailerVersionName(),
                configUtils.getConfig().getValidation().isForceTrailerEnabled());

        Config config = configUtils.getConfig();
        // Blur is off only when access is valid and no trailer lock applies. For example, valid
        // access with forceTrailer returning true still turns blur on.
        config.setBlurEnabled(!validUserAccess || lock);
        configUtils.setConfig(config);

        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        activity.finish();
    }
}
