/*
 * Starts the trailer of the DetailsActivity's current video through AppUtils.startYoutubeTrailer,
 * passing its trailer id and name; the video is read at click time, not when the listener is
 * built.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

import com.zenridex.trablido.ui.tools.utils.AppUtils;

public final class TrailerClickListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public TrailerClickListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.startYoutubeTrailer(this.activity, this.activity.video.getTrailerId(), this.activity.video.getName());
    }
}
