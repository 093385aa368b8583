/*
 * Stores a home-page fragment, an action and a recent. When b is called, it opens
 * OptionsDialogFragment for that recent, then dates the recent and saves it; a and c do nothing.
 */
package com.zenridex.trablido.ui.fragment;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;

/**
 * Opens the play options of a recent once the ad step finishes, and dates the recent now.
 */
public class RecentAdCallback implements d {

    public final HomePageFragment fragment;
    public final ActionType actionType;
    public final Recent recent;

    public RecentAdCallback(HomePageFragment fragment, ActionType actionType, Recent recent) {
        this.fragment = fragment;
        this.actionType = actionType;
        this.recent = recent;
    }

    @Override
    public void a(String message) {
    }

    @Override
    public void b() {
        // An empty episode id marks a movie. The dialog then gets the video id, the video title
        // and "FILME"; otherwise it gets the episode id, the subtitle and "SERIE", with the title
        // as the series name.
        boolean movie = recent.getEpisodeId().isEmpty();
        OptionsDialogFragment.newInstance(actionType, movie ? recent.getVideoId() : recent.getEpisodeId(),
                movie ? recent.getVideoTitle() : recent.getVideoSubtitle(), movie ? "FILME" : "SERIE",
                movie ? "" : recent.getVideoTitle()).show(fragment.getParentFragmentManager(), "OptionsDialogFragment");
        // Stamped after the dialog is shown and then saved, so each open refreshes the recent's
        // date.
        recent.setDate(System.currentTimeMillis());
        fragment.recentsViewModel.save(recent);
    }

    @Override
    public void c(boolean laterCallback) {
    }
}
