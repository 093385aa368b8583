/*
 * Scroll listener that requests increasing page numbers near the end of a list, using item counts
 * to skip repeat requests and to detect resets.
 */
package com.zenridex.trablido.ui.tools;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end, once for each length the list
 * reaches.
 */
public class EndlessRecyclerViewListener extends RecyclerView.OnScrollListener {

    public interface LoadData {
        void onLoadData(int page);
    }

    public final LoadData loadData;
    /**
     * Last page requested; the first request passes startPage + 1.
     */
    public int currentPage;
    /**
     * The item count when the last page was asked for.
     */
    public int requestedAt;
    /**
     * The item count seen last.
     */
    public int lastCount;

    public EndlessRecyclerViewListener(LoadData loadData, int startPage) {
        this.loadData = loadData;
        this.currentPage = startPage;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Needs a LinearLayoutManager; any other layout manager throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = layoutManager.getItemCount();
        // Example: going from 40 items to 20 counts as a reset, and page 1 is restored whatever
        // startPage was.
        if (count < lastCount) {
            // The list was replaced by its first page.
            currentPage = 1;
            requestedAt = 0;
        }
        lastCount = count;
        // Example: with 20 items, requestedAt at 0 and the last visible item at 17 (17 >= 20 - 3),
        // the next page is requested and requestedAt becomes 20. No more requests follow until the
        // count grows. Upward scrolls are ignored.
        if (dy > 0 && count > requestedAt && layoutManager.findLastVisibleItemPosition() >= count - 3) {
            requestedAt = count;
            loadData.onLoadData(++currentPage);
        }
    }
}
