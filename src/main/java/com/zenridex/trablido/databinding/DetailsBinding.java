/*
 * Holds the views of the details screen's layout as final fields that are looked up once in the
 * constructor, so callers use the fields instead of searching by id. inflate builds the layout
 * with no parent and passes its root to the constructor. getRoot returns that same root for the
 * caller to attach. The related-videos section, the loading view and the not-found view are
 * wrapped in their own binding objects rather than stored as plain views.
 */
package com.zenridex.trablido.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.zenridex.trablido.R;

/**
 * Binding of the details screen: header, actions, genres, seasons and episodes, related videos
 * and the two banners.
 */
public final class DetailsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's root. The constructor casts the inflated view to CoordinatorLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView backdrop;

  @androidx.annotation.NonNull
  public final android.widget.ImageView poster;

  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  @androidx.annotation.NonNull
  public final android.widget.TextView language;

  @androidx.annotation.NonNull
  public final android.widget.TextView synopsis;

  @androidx.annotation.NonNull
  public final android.widget.TextView readMore;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout genres;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnPlay;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnDownload;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnCast;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnTrailer;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout episodesLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView textSeason;

  @androidx.annotation.NonNull
  public final android.widget.TextView textReverse;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerEpisodes;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton loadMore;

  /**
   * A nested binding built over the view with id related, so its inner views are reached through
   * this object, as in related's own fields.
   */
  @androidx.annotation.NonNull
  public final VideoSectionBinding related;

  @androidx.annotation.NonNull
  public final br.kleberf65.androidutils.ads.banner.AdsBannerView topAdContainer;

  @androidx.annotation.NonNull
  public final br.kleberf65.androidutils.ads.banner.AdsBannerView bottomAdContainer;

  @androidx.annotation.NonNull
  public final ViewLoadingBinding viewLoading;

  @androidx.annotation.NonNull
  public final ErrorStateBinding viewNotFound;

  public DetailsBinding(@androidx.annotation.NonNull View root) {
    // The cast comes first, so a root of the wrong type fails before any lookup runs.
    this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) root;
    this.toolbar = Views.require(root, R.id.toolbar);
    this.scrollView = Views.require(root, R.id.scroll_view);
    this.backdrop = Views.require(root, R.id.img_backdrop);
    this.poster = Views.require(root, R.id.img_poster);
    this.title = Views.require(root, R.id.text_title);
    this.language = Views.require(root, R.id.text_language);
    this.synopsis = Views.require(root, R.id.text_synopsis);
    this.readMore = Views.require(root, R.id.text_read_more);
    this.genres = Views.require(root, R.id.genres);
    this.btnPlay = Views.require(root, R.id.btn_play);
    this.btnDownload = Views.require(root, R.id.btn_download);
    this.btnCast = Views.require(root, R.id.btn_cast);
    this.btnTrailer = Views.require(root, R.id.btn_trailer);
    this.episodesLayout = Views.require(root, R.id.episodes_layout);
    this.textSeason = Views.require(root, R.id.text_season);
    this.textReverse = Views.require(root, R.id.text_reverse);
    this.recyclerEpisodes = Views.require(root, R.id.rv_episodes);
    this.loadMore = Views.require(root, R.id.btn_load_more);
    this.related = VideoSectionBinding.bind(Views.require(root, R.id.related));
    this.topAdContainer = Views.require(root, R.id.top_banner);
    this.bottomAdContainer = Views.require(root, R.id.bottom_banner);
    // These two are built by Views helpers that take only the root and no id, unlike the lookups
    // above.
    this.viewLoading = Views.loading(root);
    this.viewNotFound = Views.notFound(root);
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // This is the same object the constructor received, so it is the view inflate created.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any parent. The view also stays detached until the caller adds getRoot(), for
    // example with setContentView.
    return new DetailsBinding(inflater.inflate(R.layout.activity_details, null, false));
  }

}
