/*
 * Keeps the home screen's views in final fields filled by one long constructor. There is no
 * inflate and no id lookup, so the caller must find each view and pass it in the declared order.
 * The fields hold views and nested bindings alike, and getRoot returns the RelativeLayout given as
 * rootView.
 */
package com.zenridex.trablido.databinding;

import android.view.View;

/**
 * Largest binding here: ad banner, banner pager with dots indicator, three RecyclerViews, the
 * message layout, the recent-episodes layout, a nested VideoSectionBinding and the empty state.
 */
public final class HomePageFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner;

  /**
   * Nested binding for the loading views, passed second to last.
   */
  @androidx.annotation.NonNull
  public final com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading;

  /**
   * Shared empty-state binding, passed just before vpBanners at the end.
   */
  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  /**
   * The three lists are passed in the order rvEpisodes, rvGenres, rvSections, right after recents.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEpisodes;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGenres;

  /**
   * A nested binding, not a view. The recents list and texts are reached through its own fields.
   */
  @androidx.annotation.NonNull
  public final VideoSectionBinding recents;

  /**
   * Comes third in the constructor, after adsBanner and before the two LinearLayouts.
   */
  @androidx.annotation.NonNull
  public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dots;

  /**
   * textEpisodesMore, textMsgBody and textMsgTitle are passed in that order, after scrollView.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView textEpisodesMore;

  @androidx.annotation.NonNull
  public final android.widget.TextView textMsgBody;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSections;

  /**
   * msg and recentEpisodes are both LinearLayouts, and msg is passed first.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout msg;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout recentEpisodes;

  @androidx.annotation.NonNull
  public final android.widget.TextView textMsgTitle;

  /**
   * The banner pager is the very last constructor argument.
   */
  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpBanners;

  /**
   * Seventeen arguments in an order unlike the field order. The three RecyclerViews, the two
   * LinearLayouts and the TextViews each share a type, so position is the only thing matching
   * them.
   */
  public HomePageFragmentBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull br.kleberf65.androidutils.ads.banner.AdsBannerView adsBanner,
      @androidx.annotation.NonNull com.tbuonomo.viewpagerdotsindicator.DotsIndicator dots,
      @androidx.annotation.NonNull android.widget.LinearLayout msg,
      @androidx.annotation.NonNull android.widget.LinearLayout recentEpisodes,
      @androidx.annotation.NonNull VideoSectionBinding recents,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvEpisodes,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvGenres,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvSections,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView textEpisodesMore,
      @androidx.annotation.NonNull android.widget.TextView textMsgBody,
      @androidx.annotation.NonNull android.widget.TextView textMsgTitle,
      @androidx.annotation.NonNull android.widget.TextView textTitle,
      @androidx.annotation.NonNull com.zenridex.trablido.databinding.ViewLoadingBinding viewLoading,
      @androidx.annotation.NonNull ErrorStateBinding viewNotFound,
      @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 vpBanners) {
    // Each argument is stored as given. The NonNull marks are lint checks, not run-time ones, so a
    // null passed in surfaces only when its field is used.
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.viewLoading = viewLoading;
    this.viewNotFound = viewNotFound;
    this.rvEpisodes = rvEpisodes;
    this.rvGenres = rvGenres;
    this.recents = recents;
    this.dots = dots;
    this.textEpisodesMore = textEpisodesMore;
    this.textMsgBody = textMsgBody;
    this.rvSections = rvSections;
    this.msg = msg;
    this.recentEpisodes = recentEpisodes;
    this.textMsgTitle = textMsgTitle;
    this.vpBanners = vpBanners;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
