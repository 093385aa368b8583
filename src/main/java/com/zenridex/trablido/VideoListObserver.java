/*
 * Rebuilds a video list on each change, choosing types by kind. Kind 1 expects a FavoritesFragment
 * and a list of Video, and any other kind a SearchVideosFragment and a VideosResponse. Each change
 * replaces the adapter with one that holds only the new videos.
 */
package com.zenridex.trablido;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.VideosResponse;
import com.zenridex.trablido.ui.adapter.VideoAdapter;
import com.zenridex.trablido.ui.fragment.FavoritesClickListener;
import com.zenridex.trablido.ui.fragment.FavoritesFragment;
import com.zenridex.trablido.ui.fragment.SearchVideosFragment;

import java.util.List;

/**
 * Observes videos: kind 1 the favorites of a FavoritesFragment, kind 2 the results of a
 * SearchVideosFragment. None shows the not-found state.
 */
public final class VideoListObserver implements Observer {
    public final Object target;
    public final int kind;

    public VideoListObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            FavoritesFragment fragment = (FavoritesFragment) target;
            List<Video> videos = (List<Video>) value;
            // Clicks on favorites go through FavoritesClickListener, not through the fragment
            // itself.
            fragment.binding.list.setAdapter(new VideoAdapter(videos, false, true, new FavoritesClickListener(fragment)));
            fragment.viewManager.showResult(!videos.isEmpty());
        } else {
            SearchVideosFragment fragment = (SearchVideosFragment) target;
            VideosResponse response = (VideosResponse) value;
            fragment.binding.recyclerView.setAdapter(new VideoAdapter(response.getVideos(), false, fragment));
            // The result state depends only on whether the response holds videos.
            fragment.viewManager.showResult(!response.getVideos().isEmpty());
        }
    }
}
