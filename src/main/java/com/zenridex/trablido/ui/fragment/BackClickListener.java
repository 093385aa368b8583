/*
 * Click handler for the explorer's back control: it lowers the page counter by one and reloads the
 * videos for that page.
 */
package com.zenridex.trablido.ui.fragment;

import android.view.View;

/**
 * kind 1 steps the explorer back one page.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target must be an ExplorerFragment, or this cast throws ClassCastException.
        ExplorerFragment fragment = (ExplorerFragment) target;
        // Decremented before loadVideos so the reload uses the new page.
        fragment.page--;
        fragment.loadVideos();
    }
}
