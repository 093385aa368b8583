/*
 * Banner load listener for the home page that reveals the adsBanner view when onAdsLoaded fires.
 */
package com.zenridex.trablido.ui.fragment;

import android.view.View;

import br.kleberf65.androidutils.ads.banner.AdsBannerView;


/**
 * Shows the home banner only once an ad loads. A load error leaves it as it is.
 */
public class HomeBannerListener implements AdsBannerView.b {

    public final HomePageFragment fragment;

    public HomeBannerListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdsLoaded() {
        // Reaches through fragment.binding, so the binding must exist when the ad loads.
        fragment.binding.adsBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String error) {
    }
}
