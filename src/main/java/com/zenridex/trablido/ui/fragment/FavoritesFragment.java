/*
 * Shows the saved videos. On view creation it observes the DAO's video list through a
 * VideoListObserver tied to the view lifecycle and hides the load-more row. It builds its
 * ListScreenBinding by checking each required child view in turn. FavoritesClickListener reads the
 * public videoViewModel and adManager fields for deletes and for opening details.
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

import com.zenridex.trablido.R;
import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.databinding.ListScreenBinding;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;
import com.zenridex.trablido.VideoListObserver;

public class FavoritesFragment extends FavoritesHiltFragment<ListScreenBinding> {

    /**
     * Must be set before onViewCreated, which dereferences it without a null check.
     */
    public VideoViewModel videoViewModel;

    /**
     * Also dereferenced in onViewCreated, and used by FavoritesClickListener on each item tap.
     */
    public br.kleberf65.androidutils.ads.a adManager;

    /**
     * Reads binding, so it works only once inflateBinding has returned a binding.
     */
    @Override
    public ViewManager createViewManager() {
        return new ViewManager(binding.viewLoading,
                binding.viewNotFound);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adManager.b();

        // The DAO is queried with 100. The observer is tied to getViewLifecycleOwner(), so updates stop with that
        // owner.
        videoViewModel.repository.videoDao.getVideos(100).observe(getViewLifecycleOwner(),
                new VideoListObserver(this, 1));

        // The load-more row is hidden because the list comes only from the single DAO query above,
        // not from paged requests.
        binding.loadMoreView.setVisibility(View.GONE);
    }

    // Binds the required child views of the layout; fails if any of them is missing.
    @Override
    public ListScreenBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup group) {
        // attachToRoot is false, so the view is returned detached and the fragment attaches it
        // itself.
        View view = layoutInflater.inflate(R.layout.fragment_favorites, group, false);
        // missingId is set to each id just before that id is looked up, so a failed lookup leaves
        // the failing id in missingId. For example, if rv_videos is absent, missingId already
        // holds rv_videos and the exception names it.
        int missingId = R.id.load_more_view;
        LinearLayout loadMoreView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.load_more_view);
        if (loadMoreView != null) {
            missingId = R.id.rv_videos;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_videos);
            if (recyclerView != null) {
                missingId = R.id.scroll_view;
                NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scroll_view);
                if (scrollView != null) {
                    missingId = R.id.text_back;
                    TextView textBack = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_back);
                    if (textBack != null) {
                        missingId = R.id.text_next;
                        TextView textNext = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_next);
                        if (textNext != null) {
                            missingId = R.id.view_loading;
                            View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_loading);
                            if (loadingView != null) {
                                com.zenridex.trablido.databinding.ViewLoadingBinding loadingBinding =
                                        new com.zenridex.trablido.databinding.ViewLoadingBinding((RelativeLayout) loadingView);
                                missingId = R.id.view_not_found;
                                View notFoundView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_not_found);
                                if (notFoundView != null) {
                                    ErrorStateBinding notFoundBinding = ErrorStateBinding.bind(notFoundView);
                                    // The inflated root must also be a RelativeLayout for this
                                    // cast.
                                    return new ListScreenBinding((RelativeLayout) view, loadMoreView,
                                            recyclerView, scrollView, textBack, textNext, loadingBinding,
                                            notFoundBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the id, which makes the
        // message easy to search for.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
