/*
 * Holds a tabbed screen's views: a CoordinatorLayout root, a TabLayout, a MaterialToolbar and a
 * ViewPager2. Compared with MainActivityBinding, it has no ads banner or bottom navigation. The
 * constructor only stores references, and getRoot returns the coordinator root.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

public final class TabsActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The caller must already have found all four arguments in the inflated layout, because nothing
   * is looked up here.
   */
  public TabsActivityBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @androidx.annotation.NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
      @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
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
