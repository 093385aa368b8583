package com.zenridex.trablido.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.zenridex.trablido.R;

/**
 * Binding of a genre chip: a RelativeLayout root with the genre's name.
 */
public final class GenreChipBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView;

  public GenreChipBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GenreChipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_genre, null, false);
    android.widget.TextView textView =
        (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_genre);
    if (textView == null) {
      String missingId = root.getResources().getResourceName(R.id.text_genre);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new GenreChipBinding((android.widget.RelativeLayout) root, textView);
  }

}
