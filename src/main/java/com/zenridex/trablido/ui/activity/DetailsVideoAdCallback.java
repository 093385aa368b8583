/*
 * b() opens another details screen for the given video, passing it as a Parcelable under
 * "key-video" along with a true flag to openActivity; a and c do nothing.
 */
package com.zenridex.trablido.ui.activity;

import android.os.Bundle;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.model.Video;

public class DetailsVideoAdCallback implements d {

    public final DetailsActivity activity;
    public final Video video;

    public DetailsVideoAdCallback(DetailsActivity activity, Video video) {
        this.activity = activity;
        this.video = video;
    }

    @Override public void a(String message) { }
    @Override
    public void b() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key-video", video);
        activity.openActivity(bundle, DetailsActivity.class, true);
    }
    @Override public void c(boolean laterCallback) { }
}
