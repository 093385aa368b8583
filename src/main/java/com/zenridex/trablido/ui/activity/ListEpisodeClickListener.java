/*
 * Handles taps on episode rows of the list screen. A plain tap saves the episode as recent, marks
 * it as the last episode and opens it to play, while download and cast taps open it with those
 * actions and record nothing. Delete, view-more and viewed fall through to the interface defaults.
 */
package com.zenridex.trablido.ui.activity;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.ui.tools.ItemClickListener;

public class ListEpisodeClickListener implements ItemClickListener {

    public final ListActivity activity;

    public ListEpisodeClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object object, int position) {
        final Episode episode = (Episode) object;
        // Both records are written before the episode is opened, in the same order that
        // ListEpisodeAdCallback uses for PLAY.
        activity.recentsViewModel.save(Recent.fromEpisode(episode));
        activity.episodesUtils.setLastEpisodeModel(episode);
        ListActivity.openEpisode(activity, ActionType.PLAY, episode);
    }

    @Override
    public void onDeleteClick(Object object, int position) {
        ItemClickListener.super.onDeleteClick(object, position);
    }

    @Override
    public void onViewMoreClick(Section section) {
        ItemClickListener.super.onViewMoreClick(section);
    }

    @Override
    public void onViewedClick(Object object, int position) {
        ItemClickListener.super.onViewedClick(object, position);
    }

    @Override
    public void onDownloadClick(Object object, int position) {
        // The object must be an Episode; no recent or last-episode record is written here.
        ListActivity.openEpisode(activity, ActionType.DOWNLOAD, (Episode) object);
    }

    @Override
    public void onCastClick(Object object, int position) {
        ListActivity.openEpisode(activity, ActionType.CAST, (Episode) object);
    }
}
