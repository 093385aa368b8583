/*
 * Makes the list screen's ad banner visible once it reports its ads loaded; the message callback
 * does nothing, so the banner keeps its prior visibility otherwise.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

import br.kleberf65.androidutils.ads.banner.AdsBannerView;

public class ListTopAdListener implements AdsBannerView.b {

    public final ListActivity activity;

    public ListTopAdListener(ListActivity activity) {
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
        activity.binding.adsBanner.setVisibility(View.VISIBLE);
    }
}
