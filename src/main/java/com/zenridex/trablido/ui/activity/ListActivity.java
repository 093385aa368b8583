/*
 * Shows a paged list of videos. The source is chosen by intent extras: an episodes page, an
 * account list, an "all" list, an explore category, or the local recents. setupViews reads the
 * extras, wires the top banner and the back/next text controls, creates one observer per response
 * type, then calls loadData. loadData passes adsManager.a a callback whose b() shows the loading
 * view, starts the matching request into a LiveData and observes it with the matching observer.
 * updatePagination sets the back/next visibility from the current page. Item clicks also go
 * through adsManager.a, with callbacks that carry the clicked item.
 */
package com.zenridex.trablido.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import br.kleberf65.androidutils.ads.banner.AdsBannerView;

import com.zenridex.trablido.DataObserver;
import com.zenridex.trablido.ListDataObserver;
import com.zenridex.trablido.PageResultObserver;
import com.zenridex.trablido.ResultCallback;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.repository.AccountVideosCallback;
import com.zenridex.trablido.data.repository.EpisodesCallback;
import com.zenridex.trablido.data.repository.VideoListCallback;
import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.data.response.ExplorerResponse;
import com.zenridex.trablido.data.response.VideosResponse;
import com.zenridex.trablido.databinding.ActivityListBinding;
import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.EpisodesUtils;
import com.zenridex.trablido.ui.tools.utils.UserUtils;
import com.zenridex.trablido.ui.viewmodel.RecentsViewModel;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

public class ListActivity extends ListBaseActivity<ActivityListBinding> implements ItemClickListener {

    public static final int DEFAULT_VALUE = 0;
    public VideoViewModel videoViewModel;
    public RecentsViewModel recentsViewModel;

    public EpisodesUtils episodesUtils;

    public Observer<ExplorerResponse> explorerObserver;
    public Observer<VideosResponse> videosObserver;
    public Observer<EpisodeResponse> episodesObserver;
    public Observer<List<Recent>> recentsListObserver;

    public UserUtils userUtils;

    public br.kleberf65.androidutils.ads.a adsManager;

    public br.kleberf65.androidutils.ads.entities.b adsConfig;
    /**
     * Set from the "key-recents" extra. When true, loadData reads local recents instead of the
     * API, and updatePagination hides paging.
     */
    public boolean isRecents;
    public boolean isEpisodesList;
    public String listId;
    public String listType;
    /**
     * Only assigned when the "key-list-query" extra exists, otherwise null. TextUtils.isEmpty
     * treats null as empty, so null counts as no search.
     */
    public String query;
    /**
     * 1-based and sent unchanged to each paged request.
     */
    public int page = 1;

    @Override
    public ActivityListBinding inflateBinding() {
        View view = getLayoutInflater().inflate(com.zenridex.trablido.R.layout.activity_list, null, false);
        // As each child is found, id moves to the next one, so the exception names the first
        // missing view.
        int id = com.zenridex.trablido.R.id.banner_view;
        AdsBannerView bannerView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.zenridex.trablido.R.id.banner_view);
        if (bannerView != null) {
            id = com.zenridex.trablido.R.id.load_more_view;
            LinearLayout loadMoreView = androidx.viewbinding.ViewBindings.findChildViewById(view,
                    com.zenridex.trablido.R.id.load_more_view);
            if (loadMoreView != null) {
                id = com.zenridex.trablido.R.id.rv_videos;
                RecyclerView rvVideos = androidx.viewbinding.ViewBindings.findChildViewById(view, com.zenridex.trablido.R.id.rv_videos);
                if (rvVideos != null) {
                    id = com.zenridex.trablido.R.id.scroll_view;
                    NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(view,
                            com.zenridex.trablido.R.id.scroll_view);
                    if (scrollView != null) {
                        id = com.zenridex.trablido.R.id.text_back;
                        TextView textBack = androidx.viewbinding.ViewBindings.findChildViewById(view, com.zenridex.trablido.R.id.text_back);
                        if (textBack != null) {
                            id = com.zenridex.trablido.R.id.text_next;
                            TextView textNext = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    com.zenridex.trablido.R.id.text_next);
                            if (textNext != null) {
                                id = com.zenridex.trablido.R.id.toolbar;
                                MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        com.zenridex.trablido.R.id.toolbar);
                                if (toolbar != null) {
                                    id = com.zenridex.trablido.R.id.view_loading;
                                    View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.zenridex.trablido.R.id.view_loading);
                                    if (loadingView != null) {
                                        // The loading child must be a RelativeLayout for this
                                        // cast.
                                        com.zenridex.trablido.databinding.ViewLoadingBinding loadingBinding = new com.zenridex.trablido.databinding.ViewLoadingBinding((RelativeLayout) loadingView);
                                        id = com.zenridex.trablido.R.id.view_not_found;
                                        View notFoundView = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                com.zenridex.trablido.R.id.view_not_found);
                                        if (notFoundView != null) {
                                            ErrorStateBinding notFoundBinding = ErrorStateBinding.bind(notFoundView);
                                            return new ActivityListBinding((CoordinatorLayout) view,
                                                    bannerView, loadMoreView, rvVideos, scrollView, textBack, textNext,
                                                    toolbar, loadingBinding, notFoundBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ViewManager createViewManager() {
        // Reads binding, so binding must already be inflated.
        return new ViewManager(
                binding.viewLoading,
                binding.viewNotFound
        );
    }

    @Override
    public void setupViews() {

        setupToolbar(binding.toolbar, true);

        // adsManager, adsConfig, videoViewModel, recentsViewModel and userUtils are not assigned
        // in this class and must be set before setupViews runs.
        adsManager.b();

        isRecents = getIntent().getBooleanExtra("key-recents", false);
        isEpisodesList = getIntent().getBooleanExtra("key-list-episodes", false);
        listId = getIntent().getStringExtra("ley-list-id");
        listType = getIntent().getStringExtra("key-list-type");
        // getExtras() returns null for an intent with no extras, which would throw here, so the
        // intent must carry at least one extra.
        if (getIntent().getExtras().containsKey("key-list-query"))
            query = getIntent().getStringExtra("key-list-query");

        setTitle(getIntent().getStringExtra("key-list-title"));

        binding.adsBanner.setAdsBannerListener(new ListTopAdListener(this));

        // The bottom banner only loads when the remote validation config enables it.
        if (ConfigUtils.getInstance(this).getConfig().getValidation().isAdsBottomEnabled())
            binding.adsBanner.a(this, adsConfig);

        binding.textBack.setOnClickListener(new ActionClickListener(this, 1));
        binding.textNext.setOnClickListener(new MenuClickListener(this, 1));

        // These must exist before loadData, since every branch there passes one of them to
        // observe.
        explorerObserver = new ResultCallback(this, 2);
        videosObserver = new PageResultObserver(this, 4);
        recentsListObserver = new DataObserver(this, 2);
        episodesObserver = new ListDataObserver(this, 3);

        loadData();
    }

    public final void updatePagination(int totalPages, boolean containNextPage) {
        // Paging controls only apply to browse lists. Search results and recents hide the
        // load-more row instead.
        if (TextUtils.isEmpty(query) && !isRecents) {

            // When the server reports a next page, next is shown and back is hidden only on page
            // 1. INVISIBLE keeps layout space, unlike GONE.
            if (containNextPage) {
                if (page == 1) {
                    binding.textBack.setVisibility(View.INVISIBLE);
                } else {
                    binding.textBack.setVisibility(View.VISIBLE);
                }

                binding.textNext.setVisibility(View.VISIBLE);
            } else {
                // Without a next-page flag, the four checks compare page to totalPages. Page 1 of
                // 1 hides both. Page 1 of 5 shows next only. Page 3 of 5 shows both. Page 5 of 5
                // shows back only. Any other case, such as totalPages 0, leaves visibility as it
                // was.
                if (page == 1 && totalPages == 1) {
                    binding.textBack.setVisibility(View.INVISIBLE);
                    binding.textNext.setVisibility(View.INVISIBLE);
                }

                if (page == 1 && totalPages > 1) {
                    binding.textBack.setVisibility(View.INVISIBLE);
                    binding.textNext.setVisibility(View.VISIBLE);
                }

                if (page > 1 && page < totalPages) {
                    binding.textBack.setVisibility(View.VISIBLE);
                    binding.textNext.setVisibility(View.VISIBLE);
                }

                if (page > 1 && page == totalPages) {
                    binding.textBack.setVisibility(View.VISIBLE);
                    binding.textNext.setVisibility(View.INVISIBLE);
                }
            }

            // Returns to the top so a new page starts at its first item.
            binding.scrollView.scrollTo(0, 0);
        } else {
            binding.loadMoreView.setVisibility(View.GONE);
        }
    }

    public final void loadData() {
        adsManager.a(new br.kleberf65.androidutils.ads.intertitial.d() {
            @Override
            public void b() {
                viewManager.showLoading();
                // The episodes flag wins over both recents and listType.
                if (isEpisodesList) {
                    VideoRepository repository = videoViewModel.repository;
                    // A new LiveData is created on each load and filled by the callback when the
                    // request finishes. Observing with this activity as owner ties delivery to its
                    // lifecycle.
                    androidx.lifecycle.MutableLiveData data = new androidx.lifecycle.MutableLiveData<>();
                    repository.api.loadMoreEpisodesPage(page).enqueue(new EpisodesCallback(repository, data));
                    data.observe(ListActivity.this, episodesObserver);
                } else if (!isRecents) {
                    // listType must be non-null on this path or equalsIgnoreCase throws. "account"
                    // and "all" are matched case-insensitively, and any other value is sent as the
                    // explore category.
                    if (listType.equalsIgnoreCase("account")) {
                        // Account lists are fetched for the signed-in user's id, so userUtils must
                        // have a user.
                        String userId = userUtils.getUser().getId();
                        VideoRepository repository = videoViewModel.repository;
                        androidx.lifecycle.MutableLiveData data = new androidx.lifecycle.MutableLiveData<>();
                        repository.api.fetchAccountItems(userId, listId, page)
                                .enqueue(new AccountVideosCallback(repository, listId, data));
                        data.observe(ListActivity.this, videosObserver);
                    } else {
                        if (listType.equalsIgnoreCase("all")) {
                            LiveData<VideosResponse> data = videoViewModel.getListVideos(listId, page);
                            data.observe(ListActivity.this, videosObserver);
                        } else {
                            VideoRepository repository = videoViewModel.repository;
                            androidx.lifecycle.MutableLiveData data = new androidx.lifecycle.MutableLiveData<>();
                            repository.api.fetchExplorePaged(listType, page).enqueue(new VideoListCallback(repository, data));
                            data.observe(ListActivity.this, explorerObserver);
                        }
                    }
                } else {
                    // Recents come from the local DAO, capped at 100 rows, with no paging.
                    LiveData<List<Recent>> data = recentsViewModel.repository.localDao.getRecents(100);
                    data.observe(ListActivity.this, recentsListObserver);
                }
            }

            @Override
            public void a(String data) {
                //no op
            }

            @Override
            public void c(boolean sucess) {
                //no op
            }
        });


    }

    @Override
    public void onViewMoreClick(Section section) {
        ItemClickListener.super.onViewMoreClick(section);
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Items here must be Video instances, or the cast throws ClassCastException.
        Video video = (Video) data;
        adsManager.a(new ListVideoAdCallback(this, video));
    }

    @Override
    public void onDownloadClick(Object data, int position) {
        ItemClickListener.super.onDownloadClick(data, position);
    }

    @Override
    public void onCastClick(Object data, int position) {
        ItemClickListener.super.onCastClick(data, position);
    }

    @Override
    public void onDeleteClick(Object data, int position) {
        Video video = (Video) data;
        // Deletes by id from the local video DAO only.
        videoViewModel.repository.videoDao.delete(video.getId());
    }

    @Override
    public void onViewedClick(Object data, int position) {
        ItemClickListener.super.onViewedClick(data, position);
    }

    public static void openRecent(ListActivity activity, ActionType action, Recent item) {
        // Opens the recent item through the ads manager, with a callback carrying the action and
        // the item.
        activity.adsManager.a(new ListRecentAdCallback(activity, action, item));
    }

    public static void openEpisode(ListActivity activity, ActionType action, Episode item) {
        // Same routing as openRecent, but for an episode item.
        activity.adsManager.a(new ListEpisodeAdCallback(activity, action, item));
    }

}
