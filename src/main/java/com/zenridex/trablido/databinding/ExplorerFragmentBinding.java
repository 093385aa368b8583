/*
 * Keeps the explorer's views in final fields set by one constructor. Like the list binding, it has
 * no inflate and no lookups, so the caller finds each view and passes it in order. getRoot returns
 * the RelativeLayout to show.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * Binding for the explorer fragment layout: three RecyclerViews, four TextViews, a scroll container,
 * viewLoading and the shared ErrorStateBinding.
 */
public final class ExplorerFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  /**
   * A nested binding, so the loading views are reached through it rather than as a View.
   */
  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading;

  /**
   * The same ErrorStateBinding type as in the other bindings, passed last, after viewLoading.
   */
  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  /**
   * The first list argument, directly after rootView. rvGenres and rvVideos follow it.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCollection;

  /**
   * textYear and textType are the first two of the four TextView arguments and come after
   * scrollView. textNext and textBack follow them.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView textYear;

  @androidx.annotation.NonNull
  public final android.widget.TextView textType;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGenres;

  @androidx.annotation.NonNull
  public final android.widget.TextView textNext;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideos;

  @androidx.annotation.NonNull
  public final android.widget.TextView textBack;

  /**
   * Parameter order differs from field order: the three lists come first, viewLoading and
   * viewNotFound last. The lists share a type, as do the four TextViews, so a misordered call still
   * compiles.
   */
  public ExplorerFragmentBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvCollection,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvGenres,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvVideos,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView textYear,
      @androidx.annotation.NonNull android.widget.TextView textType,
      @androidx.annotation.NonNull android.widget.TextView textNext,
      @androidx.annotation.NonNull android.widget.TextView textBack,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading,
      @androidx.annotation.NonNull ErrorStateBinding viewNotFound) {
    // Every parameter is stored as passed. The NonNull marks are lint checks only, so a null is
    // kept and shows up when that field is first used.
    this.rootView = rootView;
    this.viewLoading = viewLoading;
    this.viewNotFound = viewNotFound;
    this.rvCollection = rvCollection;
    this.textYear = textYear;
    this.textType = textType;
    this.scrollView = scrollView;
    this.rvGenres = rvGenres;
    this.textNext = textNext;
    this.rvVideos = rvVideos;
    this.textBack = textBack;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
