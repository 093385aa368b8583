package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * Binding for the detail activity layout: toolbar, ad banner, title and more texts, list, scroll
 * container, contentView and the shared empty state.
 */
public final class ActivityDetailBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner;

  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding contentView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout container;

  @androidx.annotation.NonNull
  public final ErrorStateBinding emptyState;

  @androidx.annotation.NonNull
  public final android.widget.TextView moreView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  /**
   * Parameter order differs from field order: contentView and emptyState come last. moreView and
   * titleView share a type, so a swapped pair compiles unnoticed.
   */
  public ActivityDetailBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner,
      @androidx.annotation.NonNull android.widget.LinearLayout container,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView moreView,
      @androidx.annotation.NonNull android.widget.TextView titleView,
      @androidx.annotation.NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding contentView,
      @androidx.annotation.NonNull ErrorStateBinding emptyState) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.contentView = contentView;
    this.container = container;
    this.emptyState = emptyState;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
