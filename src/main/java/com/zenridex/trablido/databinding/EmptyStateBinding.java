package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * RelativeLayout root with an ImageView and a TextView. It is separate from ErrorStateBinding,
 * which the screen bindings use as viewNotFound.
 */
public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView;

  public EmptyStateBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView imageView,
      @androidx.annotation.NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
