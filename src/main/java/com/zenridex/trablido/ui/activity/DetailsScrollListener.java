/*
 * Ties the backdrop's opacity to how far a NestedScrollView has scrolled. The backdrop is found
 * again by ID under the same root on every scroll.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.zenridex.trablido.R;

/**
 * Fades the backdrop of the details screen out as its content scrolls over it.
 */
public final class DetailsScrollListener implements NestedScrollView.OnScrollChangeListener {
    public static final DetailsScrollListener INSTANCE = new DetailsScrollListener();

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View backdrop = view.getRootView().findViewById(R.id.img_backdrop);
        if (backdrop != null && backdrop.getHeight() > 0) {
            // Example: with height 400, a scroll of 100 gives alpha 0.75; at 400 or more, min caps
            // the fraction at 1 and alpha stays at 0.
            backdrop.setAlpha(1f - Math.min(1f, scrollY / (float) backdrop.getHeight()));
        }
    }
}
