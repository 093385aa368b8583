/*
 * Loads the home feed and the recents list into the page, and routes taps on videos, sections,
 * episodes and recents through adsManager.a before acting on them. setupViews reads the ads flag
 * from ConfigUtils, attaches the banner listener, starts the banner only when home ads are
 * enabled, then loads data and attaches click listeners. loadHomeData shows the loading view,
 * queues the home request into a fresh LiveData and observes both that and the view model's
 * recents, handing results to DataObserver and ListDataObserver. Tap handlers pass callbacks to
 * adsManager.a whose b() does the real work, such as opening ListActivity for a section; deletes
 * go straight to the local store.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import br.kleberf65.androidutils.ads.banner.AdsBannerView;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.repository.AppRepository;
import com.zenridex.trablido.data.repository.HomeCallback;
import com.zenridex.trablido.databinding.HomePageFragmentBinding;
import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.databinding.VideoSectionBinding;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.adapter.SectionAdapter;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.EpisodesUtils;
import com.zenridex.trablido.ui.viewmodel.HomePageViewModel;
import com.zenridex.trablido.ui.viewmodel.RecentsViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.Objects;
import com.zenridex.trablido.DataObserver;
import com.zenridex.trablido.ListDataObserver;

public class HomePageFragment extends HomePageHiltFragment<HomePageFragmentBinding> implements ItemClickListener {
    
    public static final int DEFAULT_SECTION_ID;
    
    public EpisodesUtils episodesUtils;
    
    public br.kleberf65.androidutils.ads.a adsManager;
    
    /**
     * Passed to adsBanner.a in setupViews, and only when the home ads flag is enabled.
     */
    public br.kleberf65.androidutils.ads.entities.b adsConfig;
    
    public SectionAdapter sectionAdapter;
    
    public ConfigUtils configUtils;
    
    public HomePageViewModel homeViewModel;
    
    public RecentsViewModel recentsViewModel;
    
    static {
        DEFAULT_SECTION_ID = 0;
    }
    
    /**
     * Static so any code holding the fragment can route an episode action; nothing is opened here,
     * the work is deferred into EpisodeAdCallback.
     */
    public static void openEpisode(HomePageFragment fragment, ActionType type, Episode episode) {
        fragment.adsManager.a(new EpisodeAdCallback(fragment, type, episode));
    }
    
    /**
     * Same pattern as openEpisode, for a recent item wrapped in RecentAdCallback.
     */
    public static void openRecent(HomePageFragment fragment, ActionType type, Recent recent) {
        fragment.adsManager.a(new RecentAdCallback(fragment, type, recent));
    }
    
    @Override
    public ViewManager createViewManager() {
        return new ViewManager(binding.viewLoading, binding.viewNotFound);
    }
    
    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        // The assignment inside the expression stores configUtils on the fragment before the home
        // ads flag is read from its validation settings.
        boolean isEnabled = (configUtils = ConfigUtils.getInstance(requireActivity())).getConfig().getValidation().isAdsHomeEnabled();
        // The retry button is made visible here; its click listener is attached later by
        // setupClickListeners.
        binding.viewNotFound.retryButton.setVisibility(View.VISIBLE);
        // The listener is attached even when home ads are disabled and adsBanner.a is never
        // called.
        binding.adsBanner.setAdsBannerListener(new HomeBannerListener(this));
        if (isEnabled) {
            binding.adsBanner.a(requireActivity(), adsConfig);
        }
        adsManager.b();
        // Queues the home request and registers its observers; setupClickListeners runs right
        // after, still within this method.
        loadHomeData();
        setupClickListeners();
    }
    
    @Override
    public HomePageFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Each lookup sets missingId first, so a null result falls through to the throw naming
        // that view.
        int missingId = R.id.banner_view;
        AdsBannerView banner = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.banner_view);
        if (banner != null) {
            missingId = R.id.dots;
            DotsIndicator dots = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dots);
            if (dots != null) {
                missingId = R.id.msg;
                LinearLayout msg = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.msg);
                if (msg != null) {
                    missingId = R.id.recent_episodes;
                    LinearLayout recentEpisodes = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recent_episodes);
                    if (recentEpisodes != null) {
                        missingId = R.id.recents;
                        View recentsView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recents);
                        if (recentsView != null) {
                            VideoSectionBinding recents = VideoSectionBinding.bind(recentsView);
                            missingId = R.id.rv_episodes;
                            RecyclerView rvEpisodes = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_episodes);
                            if (rvEpisodes != null) {
                                missingId = R.id.rv_genres;
                                RecyclerView rvGenres = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_genres);
                                if (rvGenres != null) {
                                    missingId = R.id.rv_sections;
                                    RecyclerView rvSections = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_sections);
                                    if (rvSections != null) {
                                        missingId = R.id.scroll_view;
                                        NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.scroll_view);
                                        if (scrollView != null) {
                                            missingId = R.id.text_episodes_more;
                                            TextView textEpisodesMore = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.text_episodes_more);
                                            if (textEpisodesMore != null) {
                                                missingId = R.id.text_msg_body;
                                                TextView textMsgBody = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.text_msg_body);
                                                if (textMsgBody != null) {
                                                    missingId = R.id.text_msg_title;
                                                    TextView textMsgTitle = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.text_msg_title);
                                                    if (textMsgTitle != null) {
                                                        missingId = R.id.text_title;
                                                        TextView textTitle = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                R.id.text_title);
                                                        if (textTitle != null) {
                                                            missingId = R.id.view_loading;
                                                            View viewLoading = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_loading);
                                                            if (viewLoading != null) {
                                                                com.zenridex.trablido.databinding.ViewLoadingBinding loading = new com.zenridex.trablido.databinding.ViewLoadingBinding((RelativeLayout) viewLoading);
                                                                // Unlike the lookups above, missingId is not set
                                                                // before view_not_found and vp_banners are looked
                                                                // up; it is set afterwards, in the else branch or
                                                                // after the vp_banners check, just before falling
                                                                // through to the throw.
                                                                View viewNotFound = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_not_found);
                                                                if (viewNotFound != null) {
                                                                    ErrorStateBinding notFound = ErrorStateBinding.bind(viewNotFound);
                                                                    ViewPager2 vpBanners = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                            R.id.vp_banners);
                                                                    if (vpBanners != null) {
                                                                        // Argument order must match the HomePageFragmentBinding
                                                                        // constructor. A swap of two views of the same type
                                                                        // would compile and bind the wrong view.
                                                                        return new HomePageFragmentBinding((RelativeLayout) view,
                                                                                banner, dots, msg, recentEpisodes, recents,
                                                                                rvEpisodes, rvGenres, rvSections, scrollView,
                                                                                textEpisodesMore, textMsgBody, textMsgTitle,
                                                                                textTitle, loading, notFound, vpBanners);
                                                                    }
                                                                    // Reached only when view_not_found was found but
                                                                    // vp_banners was null.
                                                                    missingId = R.id.vp_banners;
                                                                } else {
                                                                    missingId = R.id.view_not_found;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only text_title is missing, missingId is R.id.text_title and the exception
        // message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public final void loadHomeData() {
        // hideNotFound clears an earlier error view, so a reload starts with only the loading view
        // showing.
        viewManager.showLoading();
        viewManager.hideNotFound();
        AppRepository repository = homeViewModel.repository;
        Objects.requireNonNull(repository);
        androidx.lifecycle.MutableLiveData homeData = new androidx.lifecycle.MutableLiveData<>();
        // The call is asynchronous; HomeCallback writes the response into homeData, and the
        // observer is attached on the next line.
        repository.mainApi.fetchHome().enqueue(new HomeCallback(repository, homeData));
        // homeData is new on every call, so each load observes only its own response. Recents are
        // observed with the fragment as owner, not getViewLifecycleOwner().
        homeData.observe(getViewLifecycleOwner(), new DataObserver(this, 3));
        homeViewModel.getRecents().observe(this, new ListDataObserver(this, 4));
    }
    
    public void setupClickListeners() {
        binding.msg.setOnClickListener(new MessageClickListener(this));
        binding.viewNotFound.retryButton.setOnClickListener(new RetryClickListener(this));
        binding.textEpisodesMore.setOnClickListener(new NavigationClickListener(this, 1));
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Runs after the superclass's onPause; onResume calls adsBanner.c after its own superclass
        // call.
        binding.adsBanner.b();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        binding.adsBanner.c();
    }
    
    @Override
    public void onItemClick(Object data, int position) {
        // An item that is not a Video throws ClassCastException; a Video is handed to
        // HomeVideoAdCallback and is acted on only there.
        Video video = (Video) data;
        adsManager.a(new HomeVideoAdCallback(this, video));
    }
    
    @Override
    public void onViewMoreClick(Section data) {
        // Navigation happens only inside b(), so the section is captured by the anonymous callback
        // and read when b() runs.
        adsManager.a(new br.kleberf65.androidutils.ads.intertitial.d() {
            @Override
            public void b() {
                String title = data.getTitle();
                // Maps the title to a list type by exact, case-sensitive match: "Filmes" to
                // filmes, "Séries" to series, "Animes" to animes, anything else to all.
                String type = title.equals("Filmes") ? "filmes"
                        : title.equals("S\u00e9ries") ? "series" : title.equals("Animes") ? "animes" : "all";
                // Fallback list ID: 1 for the title "Lançamentos", 3 for every other title.
                int id = title.equals("Lan\u00e7amentos") ? 1 : 3;
                // A positive section ID takes priority. Example: ID 0 titled "Lançamentos" gives
                // listId 1 and type all; ID 7 titled "Filmes" gives listId 7 and type filmes.
                int listId = data.getId() > 0 ? data.getId() : id;
                Bundle bundle = new Bundle();
                bundle.putString("key-list-title", title);
                bundle.putString("key-list-type", type);
                // The list ID is stored as a string, not an int.
                bundle.putString("ley-list-id", String.valueOf(listId));
                openActivity(bundle, ListActivity.class);
            }
        
            @Override
            public void a(String errorMessage) {
            }
        
            @Override
            public void c(boolean isLoading) {
            }
        });
    }
    
    @Override
    public void onDeleteClick(Object data, int position) {
        // Only the video's ID is used and position is ignored; the entry is removed from the local
        // store with no view update made here.
        Video video = (Video) data;
        String id = video.getId();
        homeViewModel.repository.localStore.delete(id);
    }
    
    @Override
    public void onCastClick(Object data, int position) {
        ItemClickListener.super.onCastClick(data, position);
    }
    
    @Override
    public void onDownloadClick(Object data, int position) {
        ItemClickListener.super.onDownloadClick(data, position);
    }
    
    @Override
    public void onViewedClick(Object data, int position) {
        ItemClickListener.super.onViewedClick(data, position);
    }
}
