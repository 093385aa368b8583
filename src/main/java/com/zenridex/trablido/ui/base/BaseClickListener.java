package com.zenridex.trablido.ui.base;

import android.view.View;

import com.zenridex.trablido.ui.fragment.ExplorerFragment;

/**
 * kind 1 steps the explorer back one page.
 */
public final class BaseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BaseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ExplorerFragment fragment = (ExplorerFragment) target;
        fragment.page--;
        fragment.loadVideos();
    }
}
