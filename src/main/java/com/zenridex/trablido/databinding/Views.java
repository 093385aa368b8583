/*
 * Finds views by ID under a root view for the bindings. A missing view fails at once with an error
 * rather than returning null.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookup the bindings share: a required child, or the error that names it.
 */
final class Views {

  static <T extends View> T require(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The ID becomes a resource name only on failure, so the message names the view instead of
      // giving a bare number.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  static ViewLoadingBinding loading(View root) {
    // The view found as view_loading becomes the root of a ViewLoadingBinding, while notFound
    // passes its view to ErrorStateBinding.bind.
    return new ViewLoadingBinding(require(root, com.zenridex.trablido.R.id.view_loading));
  }

  static ErrorStateBinding notFound(View root) {
    return ErrorStateBinding.bind(require(root, com.zenridex.trablido.R.id.view_not_found));
  }
}
