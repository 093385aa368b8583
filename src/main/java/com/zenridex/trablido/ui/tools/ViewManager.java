/*
 * Switches the root visibility of two bound layouts, a loading view and a not-found view. Each
 * show and hide call is independent, and showResult is the one method that sets both in a fixed
 * order.
 */
package com.zenridex.trablido.ui.tools;

import android.view.View;

import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.databinding.ViewLoadingBinding;

/**
 * Shows and hides a screen's loading view and its not-found view.
 */
public class ViewManager {

    public final ViewLoadingBinding loading;
    public final ErrorStateBinding notFound;

    public ViewManager(ViewLoadingBinding loading, ErrorStateBinding notFound) {
        this.loading = loading;
        this.notFound = notFound;
    }

    public void showLoading() {
        loading.getRoot().setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.getRoot().setVisibility(View.GONE);
    }

    public void showNotFound() {
        notFound.getRoot().setVisibility(View.VISIBLE);
    }

    public void hideNotFound() {
        notFound.getRoot().setVisibility(View.GONE);
    }

    /**
     * Ends the loading with what it found: the content, or the not-found view.
     */
    public void showResult(boolean found) {
        // The content views themselves are never touched here. Only the not-found view follows the
        // found flag.
        if (found) {
            hideNotFound();
        } else {
            showNotFound();
        }
        // Hidden last in both branches, so the not-found view is already set by the time the
        // loading view goes.
        hideLoading();
    }
}
