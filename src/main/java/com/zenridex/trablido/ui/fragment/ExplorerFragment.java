/*
 * Shows videos filtered by type, release year and page, and opens a video's details when one is
 * tapped. setupViews wires the filter and paging listeners, builds the year list and starts the
 * first load. loadVideos passes adsManager.a a callback whose b() reads typeFilter, yearFilterJson
 * and page at that moment, sends the fetchExplore request and routes the response to
 * responseObserver through a fresh LiveData. The filter fields are public so listeners such as
 * ClickAction can change them, reset page and call loadVideos again.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.repository.VideoListCallback;
import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.data.response.ExplorerResponse;
import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.databinding.ExplorerFragmentBinding;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class ExplorerFragment extends ExplorerHiltFragment<ExplorerFragmentBinding> implements ItemClickListener {
    
    public static final int DEFAULT_FILTER;
    
    /**
     * Created once in setupViews and shared by every load, so each new LiveData made in loadVideos
     * reports to this same observer; it must be set before any load reaches observe.
     */
    public androidx.lifecycle.Observer<ExplorerResponse> responseObserver;
    
    public int selectedTypeIndex;
    
    /**
     * Index into yearFilters of the chosen entry; ClickAction stores the tapped position here, and
     * 0 means the release-year label, which clears the year filter.
     */
    public int selectedYearIndex;
    
    public VideoViewModel videoViewModel;
    
    public br.kleberf65.androidutils.ads.a adsManager;
    
    /**
     * Index 0 holds the release-year label; index n (n ≥ 1) holds the current year minus n−1, down
     * to 1970.
     */
    public List<String> yearFilters = new ArrayList<>();
    
    /**
     * Page number sent to fetchExplore, starting at 1; ClickAction resets it to 1 whenever the
     * year filter changes.
     */
    public int page = 1;
    
    public String typeFilter = "";
    
    /**
     * Empty when no year is chosen; otherwise a one-key JSON object such as {"ano":"2015"} built
     * by ClickAction from the tapped year string.
     */
    public String yearFilterJson = "";
    
    static {
        DEFAULT_FILTER = 0;
    }
    
    @Override
    public ViewManager createViewManager() {
        return new ViewManager(binding.viewLoading, binding.viewNotFound);
    }
    
    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        setupClickListeners();
        // Must be assigned before loadVideos runs at the end of this method, because each load's
        // callback passes it to observe.
        responseObserver = new ExplorerResponseObserver(this);
        // The first year entry clears the year filter.
        yearFilters.add(getString(R.string.release_year));
        // Counts down so the newest year comes first; with the label at index 0 the list holds
        // (current year − 1970 + 2) entries.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1970; year--) {
            yearFilters.add(String.valueOf(year));
        }
        loadVideos();
    }
    
    @Override
    public ExplorerFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_explorer, container, false);
        // missingId is set to each ID just before its lookup, so when any lookup returns null the
        // nested ifs fall through to the throw carrying that view's ID.
        int missingId = R.id.rv_collection;
        RecyclerView rvCollection = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_collection);
        if (rvCollection != null) {
            missingId = R.id.rv_genres;
            RecyclerView rvGenres = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_genres);
            if (rvGenres != null) {
                missingId = R.id.rv_videos;
                RecyclerView rvVideos = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_videos);
                if (rvVideos != null) {
                    missingId = R.id.scroll_view;
                    NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scroll_view);
                    if (scrollView != null) {
                        missingId = R.id.text_back;
                        TextView textBack = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_back);
                        if (textBack != null) {
                            missingId = R.id.text_next;
                            TextView textNext = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_next);
                            if (textNext != null) {
                                missingId = R.id.text_type;
                                TextView textType = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_type);
                                if (textType != null) {
                                    missingId = R.id.text_year;
                                    TextView textYear = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_year);
                                    if (textYear != null) {
                                        missingId = R.id.view_loading;
                                        View viewLoading = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_loading);
                                        if (viewLoading != null) {
                                            // The loading include is wrapped directly, so its root
                                            // must be a RelativeLayout or the cast throws
                                            // ClassCastException.
                                            com.zenridex.trablido.databinding.ViewLoadingBinding loading = new com.zenridex.trablido.databinding.ViewLoadingBinding((RelativeLayout) viewLoading);
                                            missingId = R.id.view_not_found;
                                            View viewNotFound = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_not_found);
                                            if (viewNotFound != null) {
                                                ErrorStateBinding notFound = ErrorStateBinding.bind(viewNotFound);
                                                return new ExplorerFragmentBinding((RelativeLayout) view, rvCollection, rvGenres,
                                                        rvVideos, scrollView, textYear, textType, textNext, textBack,
                                                        loading, notFound);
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
        // Reached only when a lookup returned null; if only rv_videos is absent, missingId is
        // still R.id.rv_videos and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Does not fetch itself: the request is built only inside the callback's b(), so filter or
     * page changes made after this call but before b() runs are still used.
     */
    public final void loadVideos() {
        adsManager.a(new br.kleberf65.androidutils.ads.intertitial.d() {
            @Override
            public void b() {
                viewManager.showLoading();
                ExplorerFragment explorer = ExplorerFragment.this;
                String type = explorer.typeFilter;
                String filter = explorer.yearFilterJson;
                int currentPage = explorer.page;
                VideoRepository repository = explorer.videoViewModel.repository;
                // Throws NullPointerException if the view model has no repository, before any
                // request is queued.
                Objects.requireNonNull(repository);
                // A new LiveData per load means each request delivers only to the observation made
                // for it, not to those of earlier loads.
                androidx.lifecycle.MutableLiveData videos = new androidx.lifecycle.MutableLiveData<>();
                repository.api.fetchExplore(type, currentPage, filter).enqueue(new VideoListCallback(repository, videos));
                // Tied to the view lifecycle owner, so a response that arrives after the
                // fragment's view is destroyed is not delivered to responseObserver.
                videos.observe(ExplorerFragment.this.getViewLifecycleOwner(), ExplorerFragment.this.responseObserver);
            }
            
            @Override
            public void a(String errorMessage) {
            }
            
            @Override
            public void c(boolean isLoading) {
            }
        });
        
    }
    
    public void setupClickListeners() {
        // Runs during setupViews, before loadVideos hands its first callback to adsManager.a.
        adsManager.b();
        binding.textType.setOnClickListener(new ExplorerClickListener(this, 0));
        binding.textYear.setOnClickListener(new YearClickListener(this));
        binding.textBack.setOnClickListener(new BackClickListener(this, 1));
        binding.textNext.setOnClickListener(new NextClickListener(this));
    }
    
    @Override
    public void onItemClick(Object data, int position) {
        // An item that is not a Video throws ClassCastException; a Video goes to VideoAdCallback,
        // whose b() opens DetailsActivity with it.
        Video video = (Video) data;
        adsManager.a(new VideoAdCallback(this, video));
    }
    
    @Override
    public void onCastClick(Object data, int position) {
        ItemClickListener.super.onCastClick(data, position);
    }
    
    @Override
    public void onDeleteClick(Object data, int position) {
        ItemClickListener.super.onDeleteClick(data, position);
    }
    
    @Override
    public void onDownloadClick(Object data, int position) {
        ItemClickListener.super.onDownloadClick(data, position);
    }
    
    @Override
    public void onViewMoreClick(Section data) {
        ItemClickListener.super.onViewMoreClick(data);
    }
    
    @Override
    public void onViewedClick(Object data, int position) {
        ItemClickListener.super.onViewedClick(data, position);
    }
    
}
