/*
 * Finds every view of the account layout once and keeps each in a final field, so the screen can
 * switch between the logged-out form and the logged-in user layout without further lookups.
 * inflate creates the layout and hands its root to the constructor, which fills all the fields.
 * Each of the three lists is wrapped as a ListBinding, and the loading and empty-state bindings
 * come from shared helpers in Views.
 */
package com.zenridex.trablido.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenridex.trablido.R;

/**
 * Binding of the account page: the login and register form when logged out; the user, points
 * and lists when logged in.
 */
public final class AccountFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout loginLayout;

  @androidx.annotation.NonNull
  public final android.widget.EditText editUsername;

  @androidx.annotation.NonNull
  public final android.widget.EditText editEmail;

  @androidx.annotation.NonNull
  public final android.widget.EditText editPassword;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnLogin;

  @androidx.annotation.NonNull
  public final android.widget.TextView textRegister;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout userLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView textName;

  @androidx.annotation.NonNull
  public final android.widget.TextView pointsText;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnLogout;

  @androidx.annotation.NonNull
  public final android.widget.TextView favoritesTitle;

  /**
   * Built from two ids, favorites_layout and rv_favorites. myListLayout and viewedLayout follow
   * the same pattern with their own pair of ids.
   */
  @androidx.annotation.NonNull
  public final ListBinding favoritesLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView myListTitle;

  @androidx.annotation.NonNull
  public final ListBinding myListLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewedTitle;

  @androidx.annotation.NonNull
  public final ListBinding viewedLayout;

  @androidx.annotation.NonNull
  public final ViewLoadingBinding viewLoading;

  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  /**
   * Takes an already inflated fragment_account root. The root must be a RelativeLayout, or the
   * cast throws a ClassCastException.
   */
  public AccountFragmentBinding(@androidx.annotation.NonNull View root) {
    this.rootView = (android.widget.RelativeLayout) root;
    // Views.require is called with root and an id, and its result is assigned to each field's type
    // without a cast. Each field type must therefore match the view that carries that id in the
    // layout.
    this.loginLayout = Views.require(root, R.id.login_layout);
    this.editUsername = Views.require(root, R.id.edt_username);
    this.editEmail = Views.require(root, R.id.edt_email);
    this.editPassword = Views.require(root, R.id.edt_password);
    this.btnLogin = Views.require(root, R.id.btn_login);
    this.textRegister = Views.require(root, R.id.text_register);
    this.userLayout = Views.require(root, R.id.user_layout);
    this.textName = Views.require(root, R.id.text_name);
    // The field is named pointsText, but the id it reads is text_points.
    this.pointsText = Views.require(root, R.id.text_points);
    this.btnLogout = Views.require(root, R.id.btn_logout);
    this.favoritesTitle = Views.require(root, R.id.text_favorites);
    this.favoritesLayout = new ListBinding(Views.require(root, R.id.favorites_layout), Views.require(root, R.id.rv_favorites));
    this.myListTitle = Views.require(root, R.id.text_my_list);
    this.myListLayout = new ListBinding(Views.require(root, R.id.my_list_layout), Views.require(root, R.id.rv_my_list));
    this.viewedTitle = Views.require(root, R.id.text_viewed);
    this.viewedLayout = new ListBinding(Views.require(root, R.id.viewed_layout), Views.require(root, R.id.rv_viewed));
    // The loading and empty-state bindings are built by Views from the same root, not from an id
    // passed here.
    this.viewLoading = Views.loading(root);
    this.viewNotFound = Views.notFound(root);
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AccountFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the layout's root take its layout params from
    // parent without being added to it. Attaching getRoot is left to the caller.
    return new AccountFragmentBinding(inflater.inflate(R.layout.fragment_account, parent, false));
  }

}
