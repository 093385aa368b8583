package com.zenridex.trablido.ui.fragment;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.ui.tools.EndlessRecyclerViewListener;
import com.zenridex.trablido.ui.tools.ItemClickListener;

/**
 * Shared callback; what it does depends on {@code actionId} and the captured {@code target}.
 */
public final class ClickAction implements ItemClickListener, EndlessRecyclerViewListener.LoadData {
    /**
     * The callbacks ignore actionId and cast target to whatever type they need.
     */
    public final int actionId;
    public final Object target;

    public ClickAction(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onViewMoreClick(Section data) {
        ItemClickListener.super.onViewMoreClick(data);
    }

    @Override
    public void onItemClick(Object item, int position) {
        // Works only when target is an ExplorerFragment; any other captured object makes this cast
        // throw.
        ExplorerFragment fragment = (ExplorerFragment) this.target;
        String year = (String) item;
        fragment.binding.textYear.setText(position == 0 ? fragment.getString(R.string.release_year) : year);
        // Position 0 means no year filter: the label shows the release-year string and the filter
        // is cleared to an empty string.
        fragment.yearFilterJson = position == 0 ? "" : "{\"ano\":\"" + year + "\"}";
        fragment.selectedYearIndex = position;
        // Resetting to page 1 makes a new filter start at its first page, not at the page reached
        // under the old filter.
        fragment.page = 1;
        fragment.loadVideos();
    }

    @Override
    public void onLoadData(int page) {
        // Works only when target is a SolicitedRequestFragment; the page number is passed on unchanged.
        SolicitedRequestFragment fragment = (SolicitedRequestFragment) this.target;
        fragment.loadRequests(page);
    }

    @Override
    public void onCastClick(Object video, int position) {
        ItemClickListener.super.onCastClick(video, position);
    }

    @Override
    public void onDeleteClick(Object item, int position) {
        ItemClickListener.super.onDeleteClick(item, position);
    }

    @Override
    public void onDownloadClick(Object item, int position) {
        ItemClickListener.super.onDownloadClick(item, position);
    }

    @Override
    public void onViewedClick(Object video, int position) {
        ItemClickListener.super.onViewedClick(video, position);
    }

}
