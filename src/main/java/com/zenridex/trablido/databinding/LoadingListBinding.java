/*
 * Keeps a LinearLayout root, a ProgressBar and a RecyclerView from a layout that is already
 * inflated. The constructor only stores the references, and its argument order puts the progress
 * bar before the list.
 */
package com.zenridex.trablido.databinding;

import android.view.View;
import android.widget.ProgressBar;

public final class LoadingListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Arguments must be passed in this exact order. The progress bar and the list have different
   * types, so swapping them fails to compile.
   */
  public LoadingListBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
