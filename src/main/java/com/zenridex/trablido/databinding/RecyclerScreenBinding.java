/*
 * Bundles a RelativeLayout root, a RecyclerView and the nested loading and error-state bindings.
 * The constructor stores the references passed in, with the list as the second argument, and
 * getRoot returns the root.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class RecyclerScreenBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading;

  /**
   * This field has the ErrorStateBinding type, so its retry button and message views are reached
   * through it rather than as direct fields of this class.
   */
  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public RecyclerScreenBinding(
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
