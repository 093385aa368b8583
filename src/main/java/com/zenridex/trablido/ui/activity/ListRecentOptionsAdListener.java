/*
 * b() opens the options dialog for a recent that is a film, fixed to PLAY and passing the video
 * id, video title, the type "FILME" and an empty fourth argument. ListClickListener hands it to
 * the ads manager for entries without an episode id; a and c do nothing.
 */
package com.zenridex.trablido.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;

public class ListRecentOptionsAdListener implements d {

    public final ListActivity activity;
    public final Recent recent;

    public ListRecentOptionsAdListener(ListActivity activity, Recent recent) {
        this.activity = activity;
        this.recent = recent;
    }

    @Override
    public void a(String message) {

    }

    @Override
    public void b() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Unlike the episode path, nothing is saved here, so the recent's date is not refreshed.
        OptionsDialogFragment dialogFragment = OptionsDialogFragment.newInstance(ActionType.PLAY, recent.getVideoId(), recent.getVideoTitle(), "FILME", "");
        ft.add(dialogFragment, "OptionsDialogFragment");
        ft.commit();
    }

    @Override
    public void c(boolean laterCallback) {

    }
}
