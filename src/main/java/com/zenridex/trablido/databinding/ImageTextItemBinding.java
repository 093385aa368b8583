/*
 * Groups a LinearLayout root with one ImageView and one TextView that the caller has already
 * found. The constructor only stores the three references and getRoot returns the root, so no
 * lookup or id check happens here.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class ImageTextItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView;

  public ImageTextItemBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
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
