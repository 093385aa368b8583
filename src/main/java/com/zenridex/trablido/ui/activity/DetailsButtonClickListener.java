/*
 * Handles a click on a DetailsActivity view by passing a DetailsMoreAdCallback built from that
 * activity to its ads manager's a method; the clicked view itself is ignored.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

public final class DetailsButtonClickListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public DetailsButtonClickListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.adsManager.a(new DetailsMoreAdCallback(this.activity));
    }
}
