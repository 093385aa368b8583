/*
 * Inflates layout_messsage and exposes its action button, message text and title text, checking
 * each one by id before building the binding. If any of them is missing, inflate throws instead of
 * returning a partial binding.
 */
package com.zenridex.trablido.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenridex.trablido.R;

public final class MessageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView messageView;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  public MessageBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton actionButton,
      @androidx.annotation.NonNull android.widget.TextView messageView,
      @androidx.annotation.NonNull android.widget.TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @androidx.annotation.NonNull
  public static MessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from parent
    // without attaching the root. The flag then decides whether the explicit addView below runs.
    View root = inflater.inflate(R.layout.layout_messsage, parent, false);
    if (attachToParent) {
      // The view is added before the child lookups, so if a lookup fails, the exception leaves the
      // root already attached to parent.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.btn_action;
      com.google.android.material.button.MaterialButton actionButton =
          (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.text_message;
      android.widget.TextView messageView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.text_title;
      android.widget.TextView titleView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      return new MessageBinding((android.widget.LinearLayout) root, actionButton, messageView,
          titleView);
    }
    // id holds whichever of btn_action, text_message or text_title was tried last. For example, it
    // is text_title when the first two were found, so the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
