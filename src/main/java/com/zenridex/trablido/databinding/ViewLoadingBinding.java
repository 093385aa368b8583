/*
 * Wraps the root of the loading layout so it can sit inside a page binding, as SearchBinding's
 * viewLoading field does; getRoot returns that same RelativeLayout.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * Binding of the view_loading include: a RelativeLayout root only.
 */
public final class ViewLoadingBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  public ViewLoadingBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
