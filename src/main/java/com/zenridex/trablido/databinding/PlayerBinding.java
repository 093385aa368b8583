/*
 * Ties a ConstraintLayout root to a player view from an external library. The constructor stores
 * both references without lookups or checks, and getRoot returns the ConstraintLayout, not the
 * player.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class PlayerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.klapps.playerview.widget.KlPlayerView player;

  public PlayerBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.klapps.playerview.widget.KlPlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
