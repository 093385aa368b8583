/*
 * Handles taps on recent entries of the list screen. A tap on a film entry goes through the ads
 * manager to a film options dialog, and a tap on an episode entry plays it. Download and cast open
 * the recent with those actions, delete removes it from local storage, and view-more and viewed
 * fall through to the interface defaults.
 */
package com.zenridex.trablido.ui.activity;

import android.text.TextUtils;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.ui.tools.ItemClickListener;

public class ListClickListener implements ItemClickListener {

    public final ListActivity activity;

    public ListClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object object, int position) {
        final Recent recent = (Recent) object;
        // An entry with no episode id is handed to the ads manager together with
        // ListRecentOptionsAdListener, which opens film options; an entry with an episode id is
        // opened to play directly.
        if (TextUtils.isEmpty(recent.getEpisodeId())) {
            activity.adsManager.a(new ListRecentOptionsAdListener(activity, recent));
        } else {
            ListActivity.openRecent(activity, ActionType.PLAY, recent);
        }
    }

    @Override
    public void onDeleteClick(Object object, int position) {
        final Recent recent = (Recent) object;
        // The delete is keyed by the recent's video subtitle passed to localDao.
        activity.recentsViewModel.repository.localDao.delete(recent.getVideoSubtitle());
    }

    @Override
    public void onDownloadClick(Object object, int position) {
        ListActivity.openRecent(activity, ActionType.DOWNLOAD, (Recent) object);
    }

    @Override
    public void onCastClick(Object object, int position) {
        ListActivity.openRecent(activity, ActionType.CAST, (Recent) object);
    }

    @Override
    public void onViewMoreClick(Section section) {
        ItemClickListener.super.onViewMoreClick(section);
    }

    @Override
    public void onViewedClick(Object object, int position) {
        ItemClickListener.super.onViewedClick(object, position);
    }
}
