/*
 * b() opens the options dialog for a recent's episode, passing the episode id, video subtitle, the
 * type "SERIE" and the video title. It then stamps the recent with the current time and saves it
 * again; a and c do nothing.
 */
package com.zenridex.trablido.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;

import java.util.Date;

public class ListRecentAdCallback implements d {

    public final ListActivity activity;
    public final ActionType actionType;
    public final Recent recent;

    public ListRecentAdCallback(ListActivity activity, ActionType actionType, Recent recent) {
        this.activity = activity;
        this.actionType = actionType;
        this.recent = recent;
    }

    @Override
    public void a(String message) {

    }

    @Override
    public void b() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        OptionsDialogFragment dialogFragment = OptionsDialogFragment.newInstance(actionType, recent.getEpisodeId(), recent.getVideoSubtitle(), "SERIE", recent.getVideoTitle());
        // The fragment is added with an empty tag.
        ft.add(dialogFragment, "");
        ft.commit();

        // atualiza a data do recente
        recent.setDate(new Date().getTime());
        // The Recent held by this callback is changed in place before saving, so its date now
        // holds the current time in milliseconds since the epoch.
        activity.recentsViewModel.save(recent);
    }

    @Override
    public void c(boolean laterCallback) {

    }
}
