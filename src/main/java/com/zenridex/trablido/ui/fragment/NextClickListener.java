/*
 * Click handler for the explorer's next control, paired with the back control.
 */
package com.zenridex.trablido.ui.fragment;

import android.view.View;

/**
 * Moves the explorer to its next page.
 */
public final class NextClickListener implements View.OnClickListener {
    public final ExplorerFragment fragment;

    public NextClickListener(ExplorerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Incremented before loadVideos so the request uses the new page. The observer shows this
        // control only while page is below the total.
        fragment.page++;
        fragment.loadVideos();
    }
}
