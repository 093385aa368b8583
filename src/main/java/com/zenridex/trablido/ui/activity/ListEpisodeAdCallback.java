/*
 * b() adds an options dialog for an episode on the list screen, tagged "SERIE" with the episode
 * name and series name. For PLAY it also saves the episode as recent and records it as the last
 * episode; a and c do nothing.
 */
package com.zenridex.trablido.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;

public class ListEpisodeAdCallback implements d {

    public final ListActivity activity;
    public final ActionType actionType;
    public final Episode episode;

    public ListEpisodeAdCallback(ListActivity activity, ActionType actionType, Episode episode) {
        this.activity = activity;
        this.actionType = actionType;
        this.episode = episode;
    }

    @Override
    public void a(String message) {
    }

    @Override
    public void b() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Arguments are the action, episode id, episode name, the fixed type "SERIE", and the
        // series name last.
        OptionsDialogFragment dialogFragment = OptionsDialogFragment.newInstance(actionType, episode.getId(), episode.getName(), "SERIE", episode.getSerieName());
        ft.add(dialogFragment, "OptionsDialogFragment");
        ft.commit();
        // Download and cast show the dialog but skip the recent save and the last-episode update;
        // only PLAY records them.
        if (actionType.equals(ActionType.PLAY)) {
            activity.recentsViewModel.save(Recent.fromEpisode(episode));
            activity.episodesUtils.setLastEpisodeModel(episode);
        }
    }

    @Override
    public void c(boolean laterCallback) {
    }
}
