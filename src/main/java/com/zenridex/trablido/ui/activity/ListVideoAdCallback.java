/*
 * b() opens DetailsActivity for the given video, passing it as a Parcelable under "key-video" and
 * using the two-argument openActivity, without the extra flag; a and c do nothing.
 */
package com.zenridex.trablido.ui.activity;

import android.os.Bundle;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.model.Video;

public class ListVideoAdCallback implements d {

    public final ListActivity activity;
    public final Video video;

    public ListVideoAdCallback(ListActivity activity, Video video) {
        this.activity = activity;
        this.video = video;
    }

    @Override public void a(String message) { }
@Override public void b() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("key-video", video);
    activity.openActivity(bundle, DetailsActivity.class);

    }
    @Override public void c(boolean laterCallback) { }
}
