/*
 * Holds the views of a list screen built around a RelativeLayout root, including two nested
 * bindings for the loading and error states. Callers reach the children of those states through
 * viewLoading and viewNotFound, not directly.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * List screen binding. Besides the root, it keeps only loadMoreView, list, viewLoading and
 * viewNotFound as fields.
 */
public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading;

  /**
   * This field has the ErrorStateBinding type, so its retry button, image, title and message are
   * reached as viewNotFound.retryButton and so on.
   */
  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout loadMoreView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Order is root, loadMoreView, list, then the scroll and text arguments, with viewLoading and
   * viewNotFound last.
   */
  public ListScreenBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout loadMoreView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView list,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView textBack,
      @androidx.annotation.NonNull android.widget.TextView textNext,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading,
      @androidx.annotation.NonNull ErrorStateBinding viewNotFound) {
    // Fields are assigned in a different order from the parameters, which has no effect because
    // each assignment is independent.
    this.rootView = rootView;
    this.viewLoading = viewLoading;
    this.viewNotFound = viewNotFound;
    this.loadMoreView = loadMoreView;
    this.list = list;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
