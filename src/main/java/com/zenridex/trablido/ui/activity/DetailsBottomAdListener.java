/*
 * Makes the details screen's bottom ad container visible once the banner reports its ads loaded;
 * before that the container keeps whatever visibility it had, and the message callback does
 * nothing.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

import br.kleberf65.androidutils.ads.banner.AdsBannerView;

public class DetailsBottomAdListener implements AdsBannerView.b {

    public final DetailsActivity activity;

    public DetailsBottomAdListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String message) {
    }

    /**
     * Método chamado quando os anúncios são carregados.
     */
    @Override
    public void onAdsLoaded() {
        activity.binding.bottomAdContainer.setVisibility(View.VISIBLE);
    }
}
