/*
 * b() fetches the next page of episodes for the current season, or hides the load-more button when
 * the activity reports no more pages. The response goes through EpisodesCallback into a new
 * LiveData that the activity's episodesObserver observes.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.repository.EpisodesCallback;
import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;

public class DetailsMoreAdCallback implements d {

    public final DetailsActivity activity;

    public DetailsMoreAdCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void a(String message) { }

    @Override public void b() {
        if (activity.hasMorePages()) {
            activity.progressDialog.show();
            VideoViewModel viewModel = activity.videoViewModel;
            String tmdb = activity.video.getTmdb();
            String userId = activity.userId;
            // The season sent is seasonIndex plus one, so index 0 requests season 1.
            int season = activity.seasonIndex + 1;
            // Pre-increment stores the new page on the activity before the request: episodePage 1
            // becomes 2 and page 2 is requested, and it stays advanced even if the request fails.
            int page = ++activity.episodePage;
            VideoRepository repository = viewModel.repository;
            androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
            repository.api.loadMoreEpisodes(tmdb, userId, season, page).enqueue(new EpisodesCallback(repository, result));
            result.observe(activity, activity.episodesObserver);
        } else {
            activity.binding.loadMore.setVisibility(View.GONE);
        }
    }

    @Override public void c(boolean laterCallback) { }
}
