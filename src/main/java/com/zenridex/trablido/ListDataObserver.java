/*
 * Fills one list of a screen from a LiveData value, choosing the screen and value types by kind.
 * Kind 3 expects a ListActivity and an EpisodeResponse, and any other kind a HomePageFragment and
 * a list of Video. For episodes, the adapter, the activity's episode store and the pagination are
 * updated only when something was found, while the recents row is rebuilt on every change.
 */
package com.zenridex.trablido;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.databinding.HomePageFragmentBinding;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.activity.ListEpisodeClickListener;
import com.zenridex.trablido.ui.activity.ToolbarClickListener;
import com.zenridex.trablido.ui.adapter.EpisodeAdapter;
import com.zenridex.trablido.ui.adapter.VideoAdapter;
import com.zenridex.trablido.ui.fragment.HomePageFragment;

import java.util.List;

/**
 * Observes a list: kind 3 a page of episodes of a ListActivity, kind 4 the videos of
 * "continue watching" of a HomePageFragment.
 */
public final class ListDataObserver implements Observer {
    public final Object target;
    public final int kind;

    public ListDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 3) {
            ListActivity activity = (ListActivity) target;
            EpisodeResponse response = (EpisodeResponse) value;
            // A successful response with no episodes counts as not found, the same as a failed
            // one.
            boolean found = response.isSuccess() && !response.getEpisodes().isEmpty();
            if (found) {
                activity.binding.recyclerView.setAdapter(
                        new EpisodeAdapter(response.getEpisodes(), new ListEpisodeClickListener(activity)));
                // The same list goes to episodesUtils, so the activity's episode store matches
                // what the adapter shows.
                activity.episodesUtils.setEpisodes(response.getEpisodes());
                activity.updatePagination(response.getPages(), false);
            }
            // Runs in both cases, so a miss shows the not-found state while the previous adapter
            // stays set.
            activity.viewManager.showResult(found);
        } else {
            HomePageFragment fragment = (HomePageFragment) target;
            List<Video> videos = (List<Video>) value;
            HomePageFragmentBinding binding = fragment.binding;
            // The whole continue-watching row hides when there are no videos.
            binding.recents.rootView.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
            binding.recents.titleText.setText(R.string.continue_watching);
            binding.recents.moreText.setOnClickListener(new ToolbarClickListener(fragment, 2));
            binding.recents.recyclerView.setAdapter(new VideoAdapter(videos, true, true, fragment));
        }
    }
}
