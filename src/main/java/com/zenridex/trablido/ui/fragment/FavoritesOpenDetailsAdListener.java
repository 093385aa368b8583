/*
 * Listener given with a favorite video: c and a ignore their arguments, and b puts the video in a
 * Bundle and opens DetailsActivity through the fragment held by the click listener.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.ui.activity.DetailsActivity;

public class FavoritesOpenDetailsAdListener implements br.kleberf65.androidutils.ads.intertitial.d {

    public final FavoritesClickListener favoritesClickListener;

    public final Video video;

    public FavoritesOpenDetailsAdListener(FavoritesClickListener favoritesClickListener, Video video) {
        this.favoritesClickListener = favoritesClickListener;
        this.video = video;
    }

    @Override
    public void c(boolean isLoading) {

    }

    @Override
    public void a(String error) {

    }

    @Override
    public void b() {
        Bundle bundle = new Bundle();
        // Video must be Parcelable for putParcelable; the key string must match the one the
        // receiving side reads.
        bundle.putParcelable("key-video", video);
        favoritesClickListener.favoritesFragment.openActivity(bundle, DetailsActivity.class);
    }

}
