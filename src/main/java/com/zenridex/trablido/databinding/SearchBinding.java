/*
 * Gives the new-request page's views to callers as typed fields, so nothing has to be looked up by
 * ID after construction. Every field is final and set once in the constructor, so a binding always
 * points at the same views. getRoot returns the RelativeLayout that the whole page hangs from.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * Binding of the new-request page: the request message, the TMDB search box and the button that
 * earns points.
 */
public final class SearchBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnRequestPoints;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnSearch;

  @androidx.annotation.NonNull
  public final android.widget.EditText searchView;

  @androidx.annotation.NonNull
  public final android.widget.TextView text;

  /**
   * The loading and not-found parts are nested bindings, not plain views; their own getRoot gives
   * the view to show or hide.
   */
  @androidx.annotation.NonNull
  public final ViewLoadingBinding viewLoading;

  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  /**
   * Takes views that were already found. It does no lookup and no null check of its own, so the
   * caller must pass views that exist.
   */
  public SearchBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnRequestPoints,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnSearch,
      @androidx.annotation.NonNull android.widget.EditText searchView,
      @androidx.annotation.NonNull android.widget.TextView text,
      @androidx.annotation.NonNull ViewLoadingBinding viewLoading,
      @androidx.annotation.NonNull ErrorStateBinding viewNotFound) {
    this.rootView = rootView;
    this.btnRequestPoints = btnRequestPoints;
    this.btnSearch = btnSearch;
    this.searchView = searchView;
    this.text = text;
    this.viewLoading = viewLoading;
    this.viewNotFound = viewNotFound;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
