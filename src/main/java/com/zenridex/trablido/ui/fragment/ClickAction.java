package com.zenridex.trablido.ui.fragment;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.databinding.HomeFragmentBinding;
import com.zenridex.trablido.ui.tools.EndlessRecyclerViewListener;
import com.zenridex.trablido.ui.tools.ItemClickDispatcher;
import com.zenridex.trablido.ui.tools.ItemClickListener;

/**
 * Shared callback; what it does depends on {@code actionId} and the captured {@code target}.
 */
public final class ClickAction implements ItemClickListener, EndlessRecyclerViewListener.LoadData,
        com.google.android.exoplayer2.util.o.a {
    /**
     * actionId picks the behaviour of invoke only; the other callbacks ignore it and cast target
     * to whatever type they need.
     */
    public final int actionId;
    public final Object target;

    public ClickAction(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        // Only actionId 2 takes the first branch. Every other value, including 0, falls to the
        // default, so target and listener must match the analytics types there or the casts throw
        // ClassCastException.
        switch (actionId) {
            case 2:
                {
                    com.google.android.exoplayer2.a0 source = (com.google.android.exoplayer2.a0) this.target;
                    ((com.google.android.exoplayer2.z0.c) listener).v(source.B);
                    return;
                }
            default:
                {
                    com.google.android.exoplayer2.analytics.w.a event = (com.google.android.exoplayer2.analytics.w.a) this.target;
                    ((com.google.android.exoplayer2.analytics.w) listener).n(event);
                    return;
                }
        }
    }

    @Override
    public void onViewMoreClick(Section data) {
        ItemClickDispatcher.onViewMoreClick(this, data);
    }

    @Override
    public void onItemClick(Object obj, int position) {
        // Works only when target is an ExplorerFragment; any other captured object makes this cast
        // throw.
        ExplorerFragment fragment = (ExplorerFragment) this.target;
        String year = (String) obj;
        int unused = ExplorerFragment.DEFAULT_FILTER;
        ((HomeFragmentBinding) fragment.binding).footerView.setText(position == 0 ? fragment.G(R.string.release_year) : year);
        // Position 0 means no year filter: the label shows the release-year string and the filter
        // is cleared to an empty string.
        fragment.yearFilterJson = position == 0 ? "" : android.support.v4.media.c.c("{\"ano\":\"", year, "\"}");
        fragment.selectedIndex = position;
        // Resetting to page 1 makes a new filter start at its first page, not at the page reached
        // under the old filter.
        fragment.page = 1;
        fragment.loadVideos();
    }

    @Override
    public void onLoadData(int page) {
        // Works only when target is a ListPageFragment; the page number is passed on unchanged.
        ListPageFragment fragment = (ListPageFragment) this.target;
        int unused = ListPageFragment.DEFAULT_INDEX;
        fragment.loadPage(page);
    }

    @Override
    public void onCastClick(Object video, int position) {
        ItemClickDispatcher.onCastClick(this, video, position);
    }

    @Override
    public void onDeleteClick(Object obj, int position) {
        ItemClickDispatcher.onDeleteClick(this, obj, position);
    }

    @Override
    public void onDownloadClick(Object obj, int position) {
        ItemClickDispatcher.onDownloadClick(this, obj, position);
    }

    @Override
    public void onViewedClick(Object video, int position) {
        ItemClickDispatcher.onViewedClick(this, video, position);
    }

}
