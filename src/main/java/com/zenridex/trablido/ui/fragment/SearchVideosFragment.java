/*
 * Shows video search results for a query and type passed as arguments. newInstance stores both in
 * the argument Bundle, and onViewCreated reads them back and sets the no-result message. It then
 * hands a SearchAdListener to adManager.a; that listener's b runs the search and feeds the results
 * to videosObserver. Item taps also go through adManager.a, with a SearchOpenDetailsAdListener
 * that opens the details screen.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.VideosResponse;
import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.databinding.RecyclerBinding;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;
import com.zenridex.trablido.VideoListObserver;

public class SearchVideosFragment extends SearchVideosHiltFragment<RecyclerBinding> implements ItemClickListener {

    public String searchQuery;

    public String searchType;

    public VideoViewModel videoViewModel;

    public br.kleberf65.androidutils.ads.a adManager;

    /**
     * One shared instance; every search LiveData made by SearchAdListener registers this same
     * observer.
     */
    public final androidx.lifecycle.Observer<VideosResponse> videosObserver = new VideoListObserver(this, 2);

    /**
     * The keys written here must match those read in onViewCreated. A null query or type is stored
     * as null.
     */
    public static SearchVideosFragment newInstance(String searchQuery, String searchType) {
        Bundle args = new Bundle();
        args.putString("key-search-query", searchQuery);
        args.putString("key-search-type", searchType);
        SearchVideosFragment fragment = new SearchVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(Object item, int position) {
        Video video = (Video) item;
        // A non-Video item throws ClassCastException here.
        adManager.a(new SearchOpenDetailsAdListener(this, video));
    }

    @Override
    public ViewManager createViewManager() {
        return new ViewManager(binding.viewLoading,
                binding.viewNotFound);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was made without
        // newInstance arguments, and getString returns null for an absent key.
        searchQuery = requireArguments().getString("key-search-query");
        searchType = requireArguments().getString("key-search-type");

        binding.viewNotFound.messageView.setText(getString(R.string.search_no_result));

        adManager.b();
        // The query fields above are set before this call, because SearchAdListener.b reads them.
        adManager.a(new SearchAdListener(this));
    }

    // Binds the required child views of the layout; fails if any of them is missing.
    @Override
    public RecyclerBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup group) {
        View view = layoutInflater.inflate(R.layout.fragment_search, group, false);
        // missingId names the view whose lookup failed. For example, if view_loading is absent,
        // the exception reports view_loading.
        int missingId = R.id.rv_videos;
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_videos);
        if (recyclerView != null) {
            missingId = R.id.view_loading;
            View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_loading);
            if (loadingView != null) {
                // The loading child must be a RelativeLayout, or this cast throws
                // ClassCastException.
                com.zenridex.trablido.databinding.ViewLoadingBinding loadingBinding = new com.zenridex.trablido.databinding.ViewLoadingBinding((RelativeLayout) loadingView);
                View notFoundView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_not_found);
                if (notFoundView != null) {
                    ErrorStateBinding notFoundBinding = ErrorStateBinding.bind(notFoundView);
                    return new RecyclerBinding((RelativeLayout) view, recyclerView, loadingBinding, notFoundBinding);
                }
                // Unlike the other ids, this one is recorded only after its lookup fails, which
                // gives the same message.
                missingId = R.id.view_not_found;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
