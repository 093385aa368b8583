/*
 * Collects the main screen's views under a CoordinatorLayout root: an ads banner from an external
 * library, a bottom navigation bar, a tab layout, a toolbar and a ViewPager2. The constructor only
 * stores the references it receives, so the caller must find every argument beforehand, and
 * getRoot returns the coordinator root.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class MainActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner;

  @androidx.annotation.NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameters follow the field order. Each has a distinct type, so a misordered call fails to
   * compile instead of binding the wrong view.
   */
  public MainActivityBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner,
      @androidx.annotation.NonNull com.google.android.material.bottomnavigation.BottomNavigationView bottomNav,
      @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @androidx.annotation.NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
      @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.bottomNav = bottomNav;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
