/*
 * Holds a home-page fragment, an action and an episode until b is called. At that point it may
 * record history, then opens OptionsDialogFragment for that episode. a and c do nothing.
 */
package com.zenridex.trablido.ui.fragment;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;

/**
 * Opens the play options of an episode of the home page once the ad step finishes; playing it
 * records the recent and the last episode first.
 */
public class EpisodeAdCallback implements d {

    public final HomePageFragment fragment;
    public final ActionType actionType;
    public final Episode episode;

    public EpisodeAdCallback(HomePageFragment fragment, ActionType actionType, Episode episode) {
        this.fragment = fragment;
        this.actionType = actionType;
        this.episode = episode;
    }

    @Override
    public void a(String message) {
    }

    @Override
    public void b() {
        // Only PLAY saves history: the episode becomes a Recent in the recents view model and is
        // stored as the last episode. Other actions just open the dialog.
        if (actionType.equals(ActionType.PLAY)) {
            fragment.recentsViewModel.save(Recent.fromEpisode(episode));
            fragment.episodesUtils.setLastEpisodeModel(episode);
        }
        // Passes the episode id and name, the type "SERIE" and the series name as the last
        // argument. The dialog is shown on the parent fragment manager under a fixed tag.
        OptionsDialogFragment.newInstance(actionType, episode.getId(), episode.getName(), "SERIE", episode.getSerieName())
                .show(fragment.getParentFragmentManager(), "OptionsDialogFragment");
    }

    @Override
    public void c(boolean laterCallback) {
    }
}
