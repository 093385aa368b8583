/*
 * Groups a LinearLayout root with a subtitle TextView and a title TextView that the caller passes
 * in. Only the references are stored, and getRoot returns the root.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class TextPairBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView subtitleView;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  /**
   * The subtitle comes before the title. Both are TextViews, so swapping them compiles but binds
   * the wrong view.
   */
  public TextPairBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView subtitleView,
      @androidx.annotation.NonNull android.widget.TextView titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
