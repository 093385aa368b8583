/*
 * Handles taps on episode rows of the details screen. A plain tap saves the episode as recent and
 * opens it to play, while download and cast taps open it with those actions. The viewed toggle
 * sends a status request for the current user. Delete and view-more fall through to the interface
 * defaults.
 */
package com.zenridex.trablido.ui.activity;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.data.repository.RemoteRepository;
import com.zenridex.trablido.data.repository.StatusCallback;
import com.zenridex.trablido.ui.tools.ItemClickListener;

public class DetailsClickListener implements ItemClickListener {

    public final DetailsActivity activity;

    public DetailsClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The object must be an Episode; saving as recent happens before the episode is opened.
        final Episode episode = (Episode) object;

        // salva na lista
        activity.recentsViewModel.save(Recent.fromEpisode(episode));

        // reproduz o vídeo
        DetailsActivity.openEpisode(activity, ActionType.PLAY, episode);
    }

    @Override
    public void onDownloadClick(Object object, int position) {
        // Download and cast skip the recent save that a plain tap performs.
        DetailsActivity.openEpisode(activity, ActionType.DOWNLOAD, (Episode) object);
    }

    @Override
    public void onCastClick(Object object, int position) {
        DetailsActivity.openEpisode(activity, ActionType.CAST, (Episode) object);
    }

    @Override
    public void onViewedClick(Object object, int position) {
        final Episode episode = (Episode) object;
        RemoteRepository repository = activity.remoteRepository;
        String episodeId = episode.getId();
        String userId = activity.userId;
        androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
        // Toggles the "vistos" status for the activity's userId and this episode id;
        // StatusCallback gets the repository and a MutableLiveData created anew for each click.
        repository.api.toggleStatus("vistos", userId, episodeId).enqueue(new StatusCallback(repository, result));
        result.observe(activity, status -> { });
    }

    @Override
    public void onDeleteClick(Object object, int position) {
        ItemClickListener.super.onDeleteClick(object, position);
    }

    @Override
    public void onViewMoreClick(Section section) {
        ItemClickListener.super.onViewMoreClick(section);
    }
}
