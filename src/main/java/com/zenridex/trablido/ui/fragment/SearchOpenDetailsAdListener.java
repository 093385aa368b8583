/*
 * Listener given with a search result: c and a ignore their arguments, and b puts the video under
 * key-video and opens DetailsActivity from the search fragment.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.ui.activity.DetailsActivity;

public class SearchOpenDetailsAdListener implements br.kleberf65.androidutils.ads.intertitial.d {

    public final SearchVideosFragment searchFragment;

    public final Video video;

    public SearchOpenDetailsAdListener(SearchVideosFragment searchFragment, Video video) {
        this.searchFragment = searchFragment;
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
        // The key string must match the one the receiving side reads.
        bundle.putParcelable("key-video", video);
        searchFragment.openActivity(bundle, DetailsActivity.class);
    }

}
