/*
 * onViewCreated reads the query and type, builds the loading dialog, the adapter and an
 * endless-scroll listener, then calls loadPage(1). Each loadPage enqueues a tmdbApi request whose
 * TmdbCallback fills a fresh LiveData watched by the shared tmdbObserver. TmdbRequestAdListener
 * also uses the public loadingDialog and userViewModel, so it relies on onViewCreated having run.
 * Binding fails with the missing view's resource name.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.repository.TmdbCallback;
import com.zenridex.trablido.data.repository.TmdbRepository;
import com.zenridex.trablido.data.response.TmdbResponse;
import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.databinding.RecyclerScreenBinding;
import com.zenridex.trablido.ui.adapter.TmdbAdapter;
import com.zenridex.trablido.ui.dialog.ProgressDialog;
import com.zenridex.trablido.ui.tools.EndlessRecyclerViewListener;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.viewmodel.TmdbViewModel;
import com.zenridex.trablido.ui.viewmodel.UserViewModel;
import com.zenridex.trablido.PageResultObserver;
import com.zenridex.trablido.ResultCallback;
import com.zenridex.trablido.ui.activity.ResponseActionListener;

/**
 * Pages TMDB search results for the query and type passed as arguments. Member injection comes
 * from TmdbHiltFragment.
 */
public class TmdbFragment extends TmdbHiltFragment<RecyclerScreenBinding> {

    /**
     * Dereferenced in onViewCreated without a null check, so it must be set before that runs.
     */
    public br.kleberf65.androidutils.ads.a adManager;

    public String searchQuery;

    public String searchType;

    /**
     * Created in onViewCreated and attached to the recycler view there.
     */
    public TmdbAdapter adapter;

    /**
     * Built in onViewCreated; TmdbRequestAdListener.b shows it before sending a request.
     */
    public ProgressDialog loadingDialog;

    public TmdbViewModel tmdbViewModel;

    /**
     * Used by TmdbRequestAdListener to send requests; it is not touched in this class.
     */
    public UserViewModel userViewModel;

    /**
     * One instance is shared by every page's LiveData.
     */
    public final androidx.lifecycle.Observer<TmdbResponse> tmdbObserver = new PageResultObserver(this, 5);

    /**
     * Each page makes its own holder and registers tmdbObserver with getViewLifecycleOwner() again. Page numbering
     * starts at 1, as onViewCreated shows.
     */
    public final void loadPage(int currentPage) {
        // The fields are copied into locals so that the same query and type go to both the API
        // call and TmdbCallback.
        String type = searchType;
        String query = searchQuery;
        TmdbRepository repository = tmdbViewModel.repository;
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData<>();
        // type is passed to TmdbCallback as well as to the API.
        repository.tmdbApi.searchTmdb(type, query, currentPage)
                .enqueue(new TmdbCallback(repository, type, liveData));
        liveData.observe(getViewLifecycleOwner(), tmdbObserver);
    }

    @Override
    public ViewManager createViewManager() {
        return new ViewManager(binding.viewLoading,
                binding.viewNotFound);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        loadingDialog = new ProgressDialog(requireActivity());

        // Missing keys give null, and null is then sent as-is in each page request.
        searchQuery = requireArguments().getString("key-search-query");

        searchType = requireArguments().getString("key-search-type");

        binding.viewNotFound.messageView
                .setText(getString(R.string.search_no_result));

        adManager.b();

        adapter = new TmdbAdapter(false,
                new ResponseActionListener(this, 2));

        // The scroll listener is added before the adapter is set, and all of this happens before
        // the first load.
        binding.recyclerView
                .addOnScrollListener(new EndlessRecyclerViewListener(new ResultCallback(this, 4), 1));

        binding.recyclerView.setAdapter(adapter);

        // loadPage(1) runs last because it reads searchQuery and searchType, which are set above.
        loadPage(1);
    }

    // Binds the required child views of the layout; fails if any of them is missing.
    @Override
    public RecyclerScreenBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tmdb, container, false);
        // missingId names the view whose lookup failed. For example, a missing rv_videos is
        // reported as rv_videos.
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
                    return new RecyclerScreenBinding((RelativeLayout) view, recyclerView, loadingBinding,
                            notFoundBinding);
                }
                // Recorded only after the lookup fails, giving the same message as the other ids.
                missingId = R.id.view_not_found;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
