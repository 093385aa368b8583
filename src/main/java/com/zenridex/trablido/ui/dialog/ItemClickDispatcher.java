/*
 * Handles list clicks in two roles chosen by branch. For a Mode pick, it shows progress in
 * OptionsDialogFragment and requests the episode's player data through the view model's
 * repository. The result is posted to a new LiveData, which PlayerResponseObserver watches to fill
 * the list. For a type pick, it updates ExplorerFragment's label, filter, selected index and page,
 * then reloads.
 */
package com.zenridex.trablido.ui.dialog;

import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Mode;
import com.zenridex.trablido.data.repository.PlayerRepositoryCallback;
import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.ui.fragment.ExplorerFragment;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;

import java.util.Objects;

/**
 * One class, two roles picked by branch. 0 handles a Mode click in OptionsDialogFragment, any
 * other value a type-filter click in ExplorerFragment.
 */
public final class ItemClickDispatcher implements ItemClickListener {

    public final Object fragment;
    public final Object extra;
    /**
     * Only 0 selects the Mode path; any other value, such as 1, takes the explorer path.
     */
    public final int branch;

    @Override
    public void onItemClick(Object item, int index) {
        switch (branch) {
            case 0: {
                OptionsDialogFragment dialog = (OptionsDialogFragment) this.fragment;
                ActionType actionType = (ActionType) this.extra;
                Mode mode = (Mode) item;

                // The list is made invisible while loading; PlayerResponseObserver shows it again
                // and hides the progress bar.
                dialog.binding.progressBar.setVisibility(View.VISIBLE);
                dialog.binding.recyclerView.setVisibility(View.INVISIBLE);

                boolean server2Enabled = ConfigUtils.getInstance(dialog.requireContext()).getConfig().isServer2Enabled();

                // True only when the action is PLAY and the chosen mode's package equals this
                // app's own package.
                boolean useExoPlayer = actionType.equals(ActionType.PLAY) && mode.getPackageName().equals(dialog.requireContext().getPackageName());
                // Example: with server2 off and a non-PLAY action, useSSL is true. With server2
                // on, or with PLAY in this app's package, it is false.
                boolean useSSL = !server2Enabled && !useExoPlayer;

                VideoViewModel videoViewModel = dialog.videoViewModel;
                String videoId = dialog.videoId;
                String category = dialog.category;

                VideoRepository videoRepository = videoViewModel.repository;
                // Throws NullPointerException here if the view model has no repository, before any
                // request is made.
                Objects.requireNonNull(videoRepository);

                // Each click gets its own LiveData and observer, so earlier requests do not feed
                // later ones.
                androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();

                // A category of "FILME" in any letter case sends "a"; every other category sends
                // "e". A null category throws NullPointerException.
                videoRepository.api.fetchEpisode(videoId, category.equalsIgnoreCase("FILME") ? "a" : "e").enqueue(new PlayerRepositoryCallback(videoRepository, useSSL, result));

                // Tied to the view lifecycle, so no update reaches the dialog after its view is
                // destroyed.
                result.observe(dialog.getViewLifecycleOwner(), new PlayerResponseObserver(dialog, mode));
                return;
            }
            default: {
                ExplorerFragment fragment = (ExplorerFragment) this.fragment;
                String[] types = (String[]) this.extra;
                fragment.binding.textType.setText(index == 0 ? fragment.getString(R.string.type) : types[index]);
                // Index 0 means no type filter: an empty string and the R.string.type label. Every
                // other index reads types[index], so types needs an entry for each list
                // position.
                fragment.typeFilter = index == 0 ? "" : types[index];
                fragment.selectedTypeIndex = index;
                // Resetting the page to 1 restarts paging for the new filter.
                fragment.page = 1;
                fragment.loadVideos();
                return;
            }
        }
    }

    /**
     * branch selects the role, and the meaning of both objects depends on it.
     */
    public ItemClickDispatcher(Object fragment, Object extra, int branch) {
        this.branch = branch;
        this.fragment = fragment;
        this.extra = extra;
    }

}
