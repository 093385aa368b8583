/*
 * Holds an episode and action type; b() adds an OptionsDialogFragment for that episode to the
 * details activity, tagged "SERIE" and carrying the episode name, while a and c do nothing.
 */
package com.zenridex.trablido.ui.activity;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;

public class DetailsEpisodeAdCallback implements d {

    public final DetailsActivity activity;
    public final Episode episode;
    public final ActionType actionType;

    public DetailsEpisodeAdCallback(DetailsActivity activity, Episode episode, ActionType actionType) {
        this.activity = activity;
        this.episode = episode;
        this.actionType = actionType;
    }

    @Override public void a(String message) { }

    @Override public void b() {
        // Falls back to the name of the video on screen when the episode has no series name, so an
        // empty serieName yields activity.video's name, and activity.video must be set by then.
        final String title = TextUtils.isEmpty(episode.getSerieName()) ? activity.video.getName() : episode.getSerieName();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment is added under the tag "OptionsDialogFragment" and committed in one
        // transaction.
        ft.add(OptionsDialogFragment.newInstance(actionType, episode.getId(), title, "SERIE", episode.getName()),
                "OptionsDialogFragment");
        ft.commit();
    }

    @Override public void c(boolean laterCallback) { }
}
