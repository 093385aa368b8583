/*
 * Wraps a list screen whose root is a SwipeRefreshLayout, keeping the RecyclerView, a separate
 * refreshLayout reference and the nested loading and error-state bindings. The constructor stores
 * what it is given without comparing rootView and refreshLayout, so callers may pass the same
 * layout for both or two different ones.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading;

  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This field has the same type as rootView, and which SwipeRefreshLayout it holds depends
   * entirely on the caller's constructor argument.
   */
  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * Order is root, list, refresh layout, then viewLoading and viewNotFound.
   */
  public RefreshListBinding(
      @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading,
      @androidx.annotation.NonNull ErrorStateBinding viewNotFound) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
    this.viewNotFound = viewNotFound;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
