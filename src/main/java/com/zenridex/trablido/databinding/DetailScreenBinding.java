package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * Largest binding here: ad banner, pager with dots indicator, three RecyclerViews, left and right
 * layouts, a nested VideoSectionBinding and the empty state.
 */
public final class DetailScreenBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner;

  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding contentView;

  @androidx.annotation.NonNull
  public final ErrorStateBinding emptyState;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView firstList;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView secondList;

  /**
   * A nested binding, not a view. The section's list and texts are reached through its own fields.
   */
  @androidx.annotation.NonNull
  public final VideoSectionBinding section;

  @androidx.annotation.NonNull
  public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator;

  @androidx.annotation.NonNull
  public final android.widget.TextView moreView;

  @androidx.annotation.NonNull
  public final android.widget.TextView subtitleView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView thirdList;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout leftLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rightLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  /**
   * Seventeen arguments in an order unlike the field order. The three RecyclerViews, the two
   * LinearLayouts and the TextViews each share a type, so position is the only thing matching
   * them.
   */
  public DetailScreenBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner,
      @androidx.annotation.NonNull com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator,
      @androidx.annotation.NonNull android.widget.LinearLayout leftLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout rightLayout,
      @androidx.annotation.NonNull VideoSectionBinding section,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView firstList,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView secondList,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView thirdList,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView moreView,
      @androidx.annotation.NonNull android.widget.TextView subtitleView,
      @androidx.annotation.NonNull android.widget.TextView titleView,
      @androidx.annotation.NonNull android.widget.TextView textView,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding contentView,
      @androidx.annotation.NonNull ErrorStateBinding emptyState,
      @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 pager) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.contentView = contentView;
    this.emptyState = emptyState;
    this.firstList = firstList;
    this.secondList = secondList;
    this.section = section;
    this.dotsIndicator = dotsIndicator;
    this.moreView = moreView;
    this.subtitleView = subtitleView;
    this.thirdList = thirdList;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleView = titleView;
    this.pager = pager;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
