/*
 * Observes a video lookup result for the details screen and, on success, records the video as
 * recent in the local database, then fills the title, synopsis, language badge, images, menu icons
 * and genre chips. After that it starts the season load and a related-videos query for one genre.
 * The target is held as Object and cast to DetailsActivity on each change, so every step reads and
 * writes that activity's fields. A failed response shows the not-found view instead, and the
 * loading indicator is hidden after either branch.
 */
package com.zenridex.trablido.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Generic;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.data.response.VideoResponse;
import com.zenridex.trablido.databinding.TitleBinding;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;
import com.zenridex.trablido.ui.tools.ReadMoreTextView;
import com.zenridex.trablido.ui.tools.utils.AppUtils;
import com.zenridex.trablido.ui.tools.utils.ImageUtils;

import java.util.Date;
import java.util.Random;

public final class DetailsCallbackHandler implements androidx.lifecycle.Observer, OptionsDialogFragment.OptionsDialogListener {
    /**
     * Kept untyped; onChanged casts it to DetailsActivity on every emission, so any other object
     * fails with ClassCastException at the first change.
     */
    public final Object target;
    public DetailsCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object item) {
        DetailsActivity activity = (DetailsActivity) target;
        // Each emitted item must be a VideoResponse; the cast fails on anything else.
        VideoResponse response = (VideoResponse) item;
        if (response.isSuccess()) {
            Video video = response.getVideo();
            // Stored on the activity first because every later step reads activity.video rather
            // than the local variable.
            activity.video = video;

            // marks the video as recent, updating the stored copy when there is one
            VideoRepository repository = activity.videoViewModel.repository;
            // The string id doubles as the database id: Long.parseLong turns "123" into 123L and
            // throws NumberFormatException for a non-numeric id.
            Video saved = repository.videoDao.getById(video.getId());
            // When a stored row exists, that row is updated instead of the fetched video, so
            // fields held only in the stored copy survive; otherwise the fetched video is inserted
            // as a new row.
            if (saved != null) {
                saved.setRecents(true);
                saved.setDbId(Long.parseLong(video.getId()));
                saved.setRecentDate(new Date().getTime());
                repository.videoDao.update(saved);
            } else {
                video.setRecents(true);
                video.setDbId(Long.parseLong(video.getId()));
                video.setRecentDate(new Date().getTime());
                repository.videoDao.insert(video);
            }

            activity.binding.title.setText(Html.fromHtml(activity.video.getName()));
            activity.binding.synopsis.setText(Html.fromHtml(activity.video.getSinopse()));
            activity.binding.language.setText(activity.video.getLang());
            activity.binding.language.setBackground(AppUtils.getBackgroundLanguage(activity, activity.video.getLang()));
            TextView language = activity.binding.language;
            boolean empty = TextUtils.isEmpty(activity.video.getLang());
            // The badge shows only when the language is non-empty, is not the literal text "null",
            // and blur is off; for example "EN" with blur off is visible, and the same value with
            // blur on is gone.
            language.setVisibility(!empty && !activity.video.getLang().equals("null")
                    && !activity.configUtils.getConfig().isBlurEnabled() ? View.VISIBLE : View.GONE);
            // With blur on, both views get the blurred backdrop, so the poster URL is not loaded
            // at all.
            if (activity.configUtils.getConfig().isBlurEnabled()) {
                ImageUtils.loadImageUrlWithBlur(activity.video.getBackdrop(), activity.binding.poster);
                ImageUtils.loadImageUrlWithBlur(activity.video.getBackdrop(), activity.binding.backdrop);
            } else {
                ImageUtils.loadImageUrl(activity.video.getPoster(), activity.binding.poster);
                ImageUtils.loadImageUrl(activity.video.getBackdrop(), activity.binding.backdrop);
            }
            activity.mediaInfo.id = activity.video.getId();
            activity.mediaInfo.title = activity.video.getName();
            activity.mediaInfo.image = activity.video.getBackdrop();
            // The load-more button depends only on the page count: 1 page hides it, 3 pages show
            // it.
            activity.binding.loadMore.setVisibility(activity.video.getPages() > 1 ? View.VISIBLE : View.GONE);
            // Wires the synopsis to its read-more control with the limit 5.
            new ReadMoreTextView(activity.binding.synopsis, activity.binding.readMore, 5).start();

            MenuItem favoriteItem = activity.favoriteItem;
            boolean favorite = activity.video.isFavorite();
            // The menu items may not exist yet when the response arrives, so each is touched only
            // when non-null; its icon follows the favorite or my-list flag, and it becomes
            // visible.
            if (favoriteItem != null) {
                favoriteItem.setIcon(favorite ? R.drawable.ic_baseline_favorite_24 : R.drawable.ic_baseline_favorite_border_24);
                favoriteItem.setVisible(true);
            }
            MenuItem myListItem = activity.myListItem;
            boolean myList = activity.video.isMyList();
            if (myListItem != null) {
                myListItem.setIcon(myList ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off);
                myListItem.setVisible(true);
            }

            activity.loadSeason();
            activity.binding.scrollView.setOnScrollChangeListener(DetailsScrollListener.INSTANCE);

            // Existing chips are removed first so a repeated emission does not duplicate genres;
            // each genre chip opens its genre through GenericItemClickListener.
            activity.binding.genres.removeAllViews();
            for (Generic generic : activity.video.getGenres()) {
                TitleBinding chip = TitleBinding.inflateGenre(activity.getLayoutInflater());
                chip.textView.setText(generic.getName());
                chip.rootView.setOnClickListener(new GenericItemClickListener(activity, generic));
                activity.binding.genres.addView(chip.rootView);
            }
            // A view-count chip is appended after the genres only when the count is non-empty,
            // formatted by AppUtils.formatValue, and it has no click listener.
            if (!TextUtils.isEmpty(activity.video.getViews())) {
                TitleBinding chip = TitleBinding.inflateGenre(activity.getLayoutInflater());
                chip.textView.setText(activity.getString(R.string.total_views, AppUtils.formatValue(activity.video.getViews())));
                activity.binding.genres.addView(chip.rootView);
            }

            // loads related videos from one of the genres
            int size = activity.video.getGenres().size();
            if (size > 0) {
                // A single genre skips Random; otherwise any genre, the last one too, may be picked.
                int index = size != 1 ? new Random().nextInt(size) : 0;
                Generic generic = activity.video.getGenres().get(index);
                // Requests page 1 of the chosen genre and observes it with RelatedVideosObserver,
                // bound to the activity's lifecycle.
                activity.videoViewModel.getByGenre(generic.getId(), 1).observe(activity, new RelatedVideosObserver(activity, generic));
            } else {
                // With no genres no related query runs, so the related section is hidden rather
                // than left empty.
                activity.binding.related.rootView.setVisibility(View.GONE);
            }
        } else {
            activity.viewManager.showNotFound();
        }
        activity.viewManager.hideLoading();
    }
}
