/*
 * Pairs a LinearLayout root with a RecyclerView that the caller supplies. Nothing is looked up or
 * validated here, and getRoot returns the stored root, not the RecyclerView.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public ListBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
