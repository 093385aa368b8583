/*
 * Takes the video from the intent, then asks the view model for its full record and keeps the
 * loading view up until the observer answers. A series loads its episodes one season at a time:
 * seasonIndex is zero-based and is sent plus one, while episodePage and totalPages tell whether
 * more pages remain. Play, download and cast pass through the ads manager before an options dialog
 * or an episode opens. The favorite and list marks in the menu flip only after the server reports
 * success.
 */
package com.zenridex.trablido.ui.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ResultCallback;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.repository.RemoteRepository;
import com.zenridex.trablido.data.repository.StatusCallback;
import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.databinding.DetailsBinding;
import com.zenridex.trablido.ui.adapter.EpisodeAdapter;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;
import com.zenridex.trablido.ui.dialog.ProgressDialog;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.EpisodesUtils;
import com.zenridex.trablido.ui.tools.utils.SeasonUtils;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;
import com.zenridex.trablido.ui.tools.utils.UserUtils;
import com.zenridex.trablido.ui.viewmodel.HomePageViewModel;
import com.zenridex.trablido.ui.viewmodel.RecentsViewModel;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;

import java.util.ArrayList;

/**
 * Details of the video passed under "key-video": loaded again from the API, with its actions,
 * genres, seasons and episodes, related videos and banners.
 */
public class DetailsActivity extends DetailsBaseActivity<DetailsBinding> {

    /**
     * What a cast of this video shows.
     */
    public static class MediaInfo {
        public String id;
        public String title;
        public String image;
    }

    /**
     * These are set from outside this class. setupViews and the handlers read them but never
     * create them, so they must be set before setupViews runs.
     */
    public VideoViewModel videoViewModel;
    public HomePageViewModel homePageViewModel;
    public RemoteRepository remoteRepository;
    public EpisodesUtils episodesUtils;
    public UserUtils userUtils;
    public SeasonUtils seasonUtils;
    public RecentsViewModel recentsViewModel;
    public br.kleberf65.androidutils.ads.a adsManager;
    public br.kleberf65.androidutils.ads.entities.b adsConfig;
    /**
     * setupViews replaces this with ConfigUtils.getInstance, whatever was set before.
     */
    public ConfigUtils configUtils;

    public Video video;
    /**
     * The logged-in user, for whom the episodes are marked viewed.
     */
    public String userId;
    public EpisodeAdapter episodeAdapter;
    public ProgressDialog progressDialog;
    public Observer<EpisodeResponse> episodesObserver;
    public MediaInfo mediaInfo = new MediaInfo();
    public MenuItem favoriteItem;
    public MenuItem myListItem;
    /**
     * Not set in this class; hasMorePages compares it with episodePage.
     */
    public int totalPages;
    /**
     * One-based page within the current season; loadSeason sets it back to 1.
     */
    public int episodePage = 1;
    /**
     * Zero-based, so season 1 is index 0; both the label and the request add one.
     */
    public int seasonIndex;
    public boolean episodesReversed;

    @Override
    public DetailsBinding inflateBinding() {
        return DetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewManager createViewManager() {
        return new ViewManager(binding.viewLoading, binding.viewNotFound);
    }

    @Override
    public void setupViews() {
        setupToolbar(binding.toolbar, true);
        // An empty title leaves the toolbar without text above the page.
        setTitle("");
        configUtils = ConfigUtils.getInstance(this);
        // The intent must carry this extra, since video.getId() is called on it a few lines below.
        video = getIntent().getParcelableExtra("key-video");
        // userUtils.getUser() must return a user. An empty ID is allowed here and is checked later
        // by toggleList.
        userId = userUtils.getUser().getId();
        progressDialog = new ProgressDialog(this);
        episodesObserver = new ResponseActionListener(this, 0);
        // Starts with an empty copy; items is the list that startAction and openEpisode read.
        episodeAdapter = new EpisodeAdapter(new ArrayList<>(), new DetailsClickListener(this));
        binding.recyclerEpisodes.setAdapter(episodeAdapter);
        // The season index comes from seasonUtils, keyed by this video's ID.
        seasonIndex = seasonUtils.getSeason(video.getId());

        binding.btnPlay.setOnClickListener(new PlayOrExitClickListener(this, 0));
        binding.btnDownload.setOnClickListener(new MenuClickListener(this, 0));
        binding.btnCast.setOnClickListener(new ActionClickListener(this, 0));
        binding.btnTrailer.setOnClickListener(new TrailerClickListener(this));
        binding.textSeason.setOnClickListener(new SeasonClickListener(this));
        binding.textReverse.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.loadMore.setOnClickListener(new DetailsButtonClickListener(this));

        binding.topAdContainer.setAdsBannerListener(new DetailsTopAdListener(this));
        binding.bottomAdContainer.setAdsBannerListener(new DetailsBottomAdListener(this));
        // Each banner loads only if the remote config enables it, but both listeners are set
        // either way.
        if (configUtils.getConfig().getValidation().isAdsDetailsEnabled()) {
            binding.topAdContainer.a(this, adsConfig);
        }
        if (configUtils.getConfig().getValidation().isAdsBottomEnabled()) {
            binding.bottomAdContainer.a(this, adsConfig);
        }
        adsManager.b();

        viewManager.showLoading();
        // Observing with this activity ties the answer to its lifecycle; DetailsCallbackHandler
        // gets the loaded video while the loading view is still up.
        videoViewModel.getVideo(video.getId(), video.getType(), userId).observe(this, new DetailsCallbackHandler(this));
    }

    public boolean isMovie() {
        // Only the exact type "filme" counts as a movie; any other type, or null, is treated as
        // having seasons.
        return "filme".equals(video.getType());
    }

    /**
     * Loads the first page of the chosen season; a movie has no seasons.
     */
    public void loadSeason() {
        // The episode section is hidden for a movie before returning, so a movie never shows a
        // season label or list.
        binding.episodesLayout.setVisibility(isMovie() ? View.GONE : View.VISIBLE);
        if (isMovie()) {
            return;
        }
        // Example: seasonIndex 2 shows season 3 and requests season 3, page 1.
        binding.textSeason.setText(getString(R.string.season, String.valueOf(seasonIndex + 1)));
        // Goes back to page 1 so a newly chosen season doesn't carry on the last season's paging.
        episodePage = 1;
        // Nothing in this method hides the dialog again; that is left to the callback.
        progressDialog.show();
        // Episodes are requested by the TMDB ID, not by the video ID that getVideo uses.
        videoViewModel.getEpisodes(video.getTmdb(), userId, seasonIndex + 1, episodePage)
                .observe(this, new ResultCallback(this, 1));
    }

    public boolean hasMorePages() {
        // Example: page 2 of 3 gives true and page 3 of 3 gives false; while totalPages is still
        // 0, it is false for every page.
        return episodePage < totalPages;
    }

    /**
     * Plays, downloads or casts the movie, or the first episode shown of a series.
     */
    public void startAction(ActionType action) {
        if (isMovie()) {
            // For a movie, the dialog opens only from callback b; a and c are empty, so neither of
            // them opens anything.
            adsManager.a(new d() {
                @Override
                public void a(String error) {
                }

                @Override
                public void b() {
                    // The type goes to the dialog as "FILME" in capitals, unlike the lowercase
                    // type that isMovie compares.
                    OptionsDialogFragment.newInstance(action, video.getId(), video.getName(), "FILME", "")
                            .show(getSupportFragmentManager(), "OptionsDialogFragment");
                }

                @Override
                public void c(boolean shown) {
                }
            });
        } else if (episodeAdapter.getItemCount() > 0) {
            // For a series, the first item in the adapter is used, which is the top row of the
            // list as shown.
            openEpisode(this, action, (Episode) episodeAdapter.items.get(0));
        } else {
            // An empty list means no episode has loaded, so a message is shown instead of starting
            // anything.
            ToastUtils.showMessage(this, getString(R.string.error_to_load_episodes));
        }
    }

    /**
     * Episodes are opened through the ads manager; the list they were opened from is kept for
     * the player's next episode.
     */
    public static void openEpisode(DetailsActivity activity, ActionType action, Episode episode) {
        // The list and the episode are stored before the ad call, so they are already set when
        // DetailsEpisodeAdCallback runs.
        activity.episodesUtils.setEpisodes(activity.episodeAdapter.items);
        activity.episodesUtils.setLastEpisodeModel(episode);
        activity.adsManager.a(new DetailsEpisodeAdCallback(activity, episode, action));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_details, menu);
        // Both items are kept for showMarks, which needs them; showMarks must therefore not run
        // before this method.
        favoriteItem = menu.findItem(R.id.action_favorite);
        myListItem = menu.findItem(R.id.action_my_list);
        // The video may have loaded before the menu was made: its marks show now.
        if (binding.viewLoading.getRoot().getVisibility() == View.GONE
                && binding.viewNotFound.getRoot().getVisibility() != View.VISIBLE) {
            showMarks();
        }
        return true;
    }

    /**
     * Shows whether the video is a favorite and in the user's list.
     */
    public void showMarks() {
        // setIcon returns the item, so the same chain also makes it visible.
        favoriteItem.setIcon(video.isFavorite() ? R.drawable.ic_baseline_favorite_24 : R.drawable.ic_baseline_favorite_border_24).setVisible(true);
        myListItem.setIcon(video.isMyList() ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorite) {
            // The string passed here is both the list name sent to the server and the value
            // toggleList compares to tell favorites apart.
            toggleList("favoritos");
            return true;
        }
        if (item.getItemId() == R.id.action_my_list) {
            toggleList("minha_lista");
            return true;
        }
        // Any other item goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the video to the user's list, or takes it out; a favorite is kept on the device too.
     */
    public void toggleList(String list) {
        // With no user ID nothing is sent, and the user is asked to log in instead.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showCenterAlert(this, getString(R.string.message_login));
            return;
        }
        // A new LiveData for each tap, so every request has its own answer and its own observer.
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        remoteRepository.api.toggleStatus(list, userId, video.getId()).enqueue(new StatusCallback(remoteRepository, result));
        // The observer is bound to this activity's lifecycle, so the local changes below happen
        // only while the activity is active.
        result.observe(this, success -> {
            if (!success) {
                ToastUtils.showMessage(this, getString(R.string.error_to_update_list));
            } else if (list.equals("favoritos")) {
                // The local flag is flipped rather than read back from the server.
                video.setFavorite(!video.isFavorite());
                // A copy stored on the device is updated too if one exists; a video that was never
                // stored stays unstored.
                Video saved = videoViewModel.repository.videoDao.getById(video.getId());
                if (saved != null) {
                    saved.setFavorite(video.isFavorite());
                    videoViewModel.repository.videoDao.update(saved);
                }
            } else {
                video.setMyList(!video.isMyList());
            }
            // On failure the icons keep their old state.
            if (success) {
                showMarks();
            }
        });
    }
}
