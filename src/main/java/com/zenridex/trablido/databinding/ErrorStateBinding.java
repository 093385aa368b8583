/*
 * Wraps an inflated layout's LinearLayout root and its four children in typed fields. bind looks
 * each child up by id and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

import com.zenridex.trablido.R;

// Binding of the view_not_found include: retry button, image, title and message.
public final class ErrorStateBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  /**
   * Unlike rootView, this field and the other child fields are not final, so any code holding the
   * binding can replace them after bind has checked them.
   */
  public com.google.android.material.button.MaterialButton retryButton;

  public android.widget.ImageView imageView;

  public android.widget.TextView titleView;

  public android.widget.TextView messageView;

  public ErrorStateBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton retryButton,
      @androidx.annotation.NonNull android.widget.ImageView imageView,
      @androidx.annotation.NonNull android.widget.TextView titleView,
      @androidx.annotation.NonNull android.widget.TextView messageView) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order btn_retry, img_not_found, text_whops, tv_message, and the first null
   * result stops the search. ViewBindings.findChildViewById searches only below rootView, so the
   * root itself cannot satisfy a lookup.
   */
  @androidx.annotation.NonNull
  public static ErrorStateBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      com.google.android.material.button.MaterialButton retryButton =
          (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.img_not_found;
      android.widget.ImageView imageView = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_whops;
      android.widget.TextView titleView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      android.widget.TextView messageView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-id message.
      return new ErrorStateBinding((android.widget.LinearLayout) rootView, retryButton, imageView,
          titleView, messageView);
    }
    // This line is reached only through a break, and id still holds the last id tried. For
    // example, if img_not_found is absent, the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
