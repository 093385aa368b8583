/*
 * Inflates layout_toast_message without a parent and exposes its LinearLayout root and its message
 * TextView. inflate checks that text_message exists and, if it does not, throws with that
 * resource's name.
 */
package com.zenridex.trablido.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.zenridex.trablido.R;

public final class ToastMessageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView messageView;

  public ToastMessageBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToastMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored, since no parent supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_toast_message, null, false);
    android.widget.TextView messageView =
        (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_message);
    if (messageView == null) {
      // Only one id is checked here, so it is named directly instead of being tracked in a
      // variable as the multi-view bind methods do.
      String missingId = root.getResources().getResourceName(R.id.text_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ToastMessageBinding((android.widget.LinearLayout) root, messageView);
  }

}
