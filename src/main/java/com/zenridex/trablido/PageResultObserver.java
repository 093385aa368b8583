/*
 * Fills one results list, choosing types by kind. Kind 4 expects a ListActivity and a
 * VideosResponse, and any other kind a TmdbFragment and a TmdbResponse. The video list is replaced
 * page by page, while TMDB results accumulate in the fragment's existing adapter.
 */
package com.zenridex.trablido;


import androidx.lifecycle.Observer;

import com.zenridex.trablido.data.response.TmdbResponse;
import com.zenridex.trablido.data.response.VideosResponse;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.adapter.VideoAdapter;
import com.zenridex.trablido.ui.fragment.TmdbFragment;

/**
 * Observes a page of results: kind 4 the videos of a ListActivity, kind 5 the TMDB results of a
 * TmdbFragment, which are added to the ones shown.
 */
public final class PageResultObserver implements Observer {
    public final Object target;
    public final int kind;

    public PageResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 4) {
            ListActivity activity = (ListActivity) target;
            VideosResponse response = (VideosResponse) value;
            // A successful response with no videos is treated as not found.
            boolean found = response.isSuccess() && !response.getVideos().isEmpty();
            if (found) {
                activity.binding.recyclerView.setAdapter(new VideoAdapter(response.getVideos(), false, activity));
                activity.updatePagination(response.getPages(), false);
            }
            activity.viewManager.showResult(found);
        } else {
            TmdbFragment fragment = (TmdbFragment) target;
            TmdbResponse response = (TmdbResponse) value;
            // A failed page adds nothing and keeps what was already shown.
            if (response.isSuccess()) {
                fragment.adapter.addItems(response.getData());
            }
            // The result state follows the total item count, so an empty later page still shows
            // the earlier results; only an empty adapter shows not found.
            fragment.viewManager.showResult(fragment.adapter.getItemCount() > 0);
        }
    }
}
