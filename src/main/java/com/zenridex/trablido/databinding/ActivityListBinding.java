/*
 * Keeps the views of a list screen in final fields set by one constructor, so a screen reads them
 * directly. getRoot hands back the CoordinatorLayout as the view to show. Unlike the account and
 * details bindings, it has no inflate and no id lookup: the caller finds each view and passes it
 * in.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * Binding for the list activity layout: toolbar, ad banner, back and next texts, list, scroll view,
 * load-more view, loading view and the shared empty state.
 */
public final class ActivityListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner;

  /**
   * Typed as a binding, not a View, so code that shows or hides the loading views goes through
   * that binding.
   */
  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout loadMoreView;

  /**
   * The same ErrorStateBinding type used by the other screens, so empty-state code can take it
   * from any of them.
   */
  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  @androidx.annotation.NonNull
  public final android.widget.TextView textBack;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final android.widget.TextView textNext;

  /**
   * Parameter order differs from field order: viewLoading and viewNotFound come last. textBack and
   * textNext share a type, so a swapped pair compiles unnoticed.
   */
  public ActivityListBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner,
      @androidx.annotation.NonNull android.widget.LinearLayout loadMoreView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView textBack,
      @androidx.annotation.NonNull android.widget.TextView textNext,
      @androidx.annotation.NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading,
      @androidx.annotation.NonNull ErrorStateBinding viewNotFound) {
    // Each parameter is stored unchecked. The NonNull marks are read by lint and other tools, not
    // enforced at run time, so a null passed here surfaces only on the first use of that field.
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.viewLoading = viewLoading;
    this.loadMoreView = loadMoreView;
    this.viewNotFound = viewNotFound;
    this.textBack = textBack;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.textNext = textNext;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
