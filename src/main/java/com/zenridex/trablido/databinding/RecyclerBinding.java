/*
 * Gives one object access to a list, a loading view and an error view. The two nested bindings are
 * stored whole, so their children stay reachable through viewLoading and viewNotFound.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * RelativeLayout root with a RecyclerView, a loading view and the shared ErrorStateBinding as empty
 * state. Same field shape as RecyclerScreenBinding.
 */
public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading;

  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The list is the second argument, but the fields are assigned with the state bindings first.
   * The order does not matter because each assignment is independent, and getRoot returns the
   * RelativeLayout root.
   */
  public RecyclerBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading,
      @androidx.annotation.NonNull ErrorStateBinding viewNotFound) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
    this.viewNotFound = viewNotFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
