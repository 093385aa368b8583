/*
 * Runs a video search when b is called. It shows the loading view, then enqueues the API search
 * for the fragment's query and type. A VideoSearchCallback writes the result into a new LiveData,
 * and the fragment's videosObserver watches that LiveData. c and a do nothing.
 */
package com.zenridex.trablido.ui.fragment;

import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.data.repository.VideoSearchCallback;

public class SearchAdListener implements br.kleberf65.androidutils.ads.intertitial.d {

    public final SearchVideosFragment searchFragment;

    public SearchAdListener(SearchVideosFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void c(boolean isLoading) {

    }

    @Override
    public void a(String error) {

    }

    @Override
    public void b() {
        // Loading is shown first so it is visible while the request is in flight.
        searchFragment.viewManager.showLoading();

        VideoRepository repository = searchFragment.videoViewModel.repository;
        // A fresh holder is made per call, so repeated calls each register
        // searchFragment.videosObserver with the fragment's getViewLifecycleOwner() owner.
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData<>();
        // searchQuery and searchType are read when b runs, not when the listener is built, so they
        // must already be set by onViewCreated.
        repository.api.search(searchFragment.searchQuery, searchFragment.searchType)
                .enqueue(new VideoSearchCallback(repository, liveData));
        liveData.observe(searchFragment.getViewLifecycleOwner(), searchFragment.videosObserver);
    }

}
