/*
 * Click handler for the home page's retry control, which calls loadHomeData.
 */
package com.zenridex.trablido.ui.fragment;

import android.view.View;

/**
 * Loads the home page again after a failed load.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final HomePageFragment fragment;

    public RetryClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each click starts another load; nothing here blocks repeated taps.
        fragment.loadHomeData();
    }
}
