package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * List screen binding. Besides the root, it keeps only header, list, contentView and emptyState as
 * fields.
 */
public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding contentView;

  @androidx.annotation.NonNull
  public final ErrorStateBinding emptyState;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout header;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Order is root, header, list, then the scroll and text arguments, with contentView and
   * emptyState last.
   */
  public ListScreenBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout header,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView list,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView textView,
      @androidx.annotation.NonNull android.widget.TextView secondTextView,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding contentView,
      @androidx.annotation.NonNull ErrorStateBinding emptyState) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyState = emptyState;
    this.header = header;
    this.list = list;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
