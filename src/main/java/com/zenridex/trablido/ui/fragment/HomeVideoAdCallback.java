/*
 * Stores a fragment and a video. When b is called, it opens DetailsActivity through the fragment's
 * openActivity; a and c do nothing.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.base.BaseBindingFragment;

/**
 * Opens the details of a video of a page, the home page or the account, once the ad step
 * finishes.
 */
public class HomeVideoAdCallback implements d {

    /**
     * Typed as the base class, so any binding fragment can use this callback.
     */
    public final BaseBindingFragment fragment;
    public final Video video;

    public HomeVideoAdCallback(BaseBindingFragment fragment, Video video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void a(String message) {
    }

    @Override
    public void b() {
        Bundle bundle = new Bundle();
        // The video travels as a Parcelable under "key-video", and the receiving screen has to
        // read the same key.
        bundle.putParcelable("key-video", video);
        fragment.openActivity(bundle, DetailsActivity.class);
    }

    @Override
    public void c(boolean laterCallback) {
    }
}
