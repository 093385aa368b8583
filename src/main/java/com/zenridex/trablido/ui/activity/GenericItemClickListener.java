/*
 * Handles a click on a genre item in DetailsActivity by handing a DetailsGenreAdCallback for the
 * bound Generic to the ads manager's a method, the same path as action 0 of GenericClickListener.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

import com.zenridex.trablido.data.model.Generic;

public final class GenericItemClickListener implements View.OnClickListener {
    public final DetailsActivity activity;
    public final Generic item;

    public GenericItemClickListener(DetailsActivity detailsActivity, Generic generic) {
        this.activity = detailsActivity;
        this.item = generic;
    }

    @Override
    public final void onClick(View view) {
        activity.adsManager.a(new DetailsGenreAdCallback(activity, item));
    }
}
