/*
 * Binds a section layout that is already inflated: bind finds a RecyclerView, a more text, a title
 * text and a LinearLayout by id, and builds the binding only when all four exist. The first
 * missing view ends the search and becomes an exception that names its resource.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

import com.zenridex.trablido.R;

public final class VideoSectionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.widget.TextView moreText;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  public VideoSectionBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.TextView moreText,
      @androidx.annotation.NonNull android.widget.TextView titleText,
      @androidx.annotation.NonNull android.widget.LinearLayout topLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the RelativeLayout root of the section layout, or the final cast fails with
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public static VideoSectionBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.rv_videos;
      androidx.recyclerview.widget.RecyclerView recyclerView =
          (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_more;
      android.widget.TextView moreText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.text_title;
      android.widget.TextView titleText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // v_top is required like the other three views: if it is absent, bind throws even though the
      // rest were found.
      id = R.id.v_top;
      android.widget.LinearLayout vTop = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new VideoSectionBinding((android.widget.RelativeLayout) rootView, recyclerView,
          moreText, titleText, vTop);
    }
    // For example, if rv_videos and text_more are found but text_title is missing, id is
    // R.id.text_title, and getResourceName gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
