package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * Binding for the home fragment layout: three RecyclerViews, four TextViews, a scroll container,
 * contentView and the shared ErrorStateBinding.
 */
public final class HomeFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding contentView;

  @androidx.annotation.NonNull
  public final ErrorStateBinding emptyState;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView firstList;

  @androidx.annotation.NonNull
  public final android.widget.TextView footerView;

  @androidx.annotation.NonNull
  public final android.widget.TextView moreView;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView secondList;

  @androidx.annotation.NonNull
  public final android.widget.TextView subtitleView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView thirdList;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  /**
   * Parameter order differs from field order: the three lists come first, contentView and
   * emptyState last. The lists share a type, as do the four TextViews, so a misordered call still
   * compiles.
   */
  public HomeFragmentBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView firstList,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView secondList,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView thirdList,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView footerView,
      @androidx.annotation.NonNull android.widget.TextView moreView,
      @androidx.annotation.NonNull android.widget.TextView subtitleView,
      @androidx.annotation.NonNull android.widget.TextView titleView,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding contentView,
      @androidx.annotation.NonNull ErrorStateBinding emptyState) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyState = emptyState;
    this.firstList = firstList;
    this.footerView = footerView;
    this.moreView = moreView;
    this.scrollView = scrollView;
    this.secondList = secondList;
    this.subtitleView = subtitleView;
    this.thirdList = thirdList;
    this.titleView = titleView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
