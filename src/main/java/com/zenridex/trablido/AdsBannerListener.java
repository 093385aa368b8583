/*
 * Banner ad callback bound to MainActivity: once ads load it makes the activity's banner view
 * visible, while a load error, passed as a string to a, is ignored.
 */
package com.zenridex.trablido;

import android.view.View;

import br.kleberf65.androidutils.ads.banner.AdsBannerView;


public class AdsBannerListener implements AdsBannerView.b {
    public final MainActivity activity;

    public AdsBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        this.activity.binding.adsBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String error) {
        // do nothing
    }
}
