/*
 * Pairs a RelativeLayout root with one TextView. The constructor stores both, and inflateGenre
 * builds an instance from the item_genre layout.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView;

  public TitleBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A genre chip: the same shape, a RelativeLayout root with the genre's name.
   */
  @androidx.annotation.NonNull
  public static TitleBinding inflateGenre(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates the root without layout params from any parent,
    // so the layout_ attributes on the item_genre root are dropped.
    View root = inflater.inflate(com.zenridex.trablido.R.layout.item_genre, null, false);
    // The cast fails with ClassCastException if the root of item_genre is not a RelativeLayout.
    return new TitleBinding((android.widget.RelativeLayout) root, Views.require(root, com.zenridex.trablido.R.id.text_genre));
  }

}
