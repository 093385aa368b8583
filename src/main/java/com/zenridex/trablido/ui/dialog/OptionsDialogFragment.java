/*
 * Shows the play options for one video in a dialog built from its arguments. onViewCreated reads
 * the action, id, title, category and subtitle, then lists the modes for that action through
 * ModeAdapter. Tapping a mode goes to an ItemClickDispatcher built with this dialog and the
 * action. PlayerAdapter lists the links for a mode, and tapping a link ends in openLink. openLink
 * plays the link, enqueues a download or hands the link to another app, and then dismisses the
 * dialog.
 */
package com.zenridex.trablido.ui.dialog;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Generic;
import com.zenridex.trablido.data.model.Mode;
import com.zenridex.trablido.databinding.ImageTextItemBinding;
import com.zenridex.trablido.databinding.LoadingListBinding;
import com.zenridex.trablido.ui.activity.ExoPlayerActivity;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.tools.utils.AppUtils;
import com.zenridex.trablido.ui.tools.utils.EpisodesUtils;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * Play options of a movie or an episode: first the ways to play, download or cast it, then the
 * links of the chosen way.
 */
public class OptionsDialogFragment extends HiltPlayerDialogBase<LoadingListBinding> {

    public static final int DEFAULT_TYPE = 0;

    public VideoViewModel videoViewModel;
    public EpisodesUtils episodesUtils;

    /**
     * These are read from the arguments in onViewCreated, and getModes and openLink depend on them
     * being set before any row is tapped.
     */
    public ActionType action;
    public String videoId;
    public String title;
    public String category;
    public String subtitle;

    /**
     * Marks the screen that opens the options.
     */
    public interface OptionsDialogListener {
    }

    /**
     * category is "FILME" for a movie, whose id is videoId, or "SERIE" for an episode.
     */
    public static OptionsDialogFragment newInstance(ActionType action, String id, String title, String category, String subtitle) {
        // All the values travel in the arguments bundle, so they survive the fragment being
        // recreated, and onViewCreated reads them back from there.
        Bundle args = new Bundle();
        args.putSerializable("key-action", action);
        args.putString("key-id", id);
        args.putString("key-title", title);
        args.putString("key-category", category);
        args.putString("key-subtitle", subtitle);
        OptionsDialogFragment fragment = new OptionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        action = (ActionType) requireArguments().getSerializable("key-action");
        videoId = requireArguments().getString("key-id");
        title = requireArguments().getString("key-title");
        category = requireArguments().getString("key-category");
        subtitle = requireArguments().getString("key-subtitle");
        // The mode list is fixed-size, so ModeAdapter must not be given more items through
        // addItems.
        binding.recyclerView.setAdapter(new ModeAdapter(getModes()));
    }

    public List<Mode> getModes() {
        // action must not be null here, because a switch on a null enum throws
        // NullPointerException.
        switch (action) {
            case DOWNLOAD:
                // Each mode pairs a label with a package name. openLink compares that package with
                // the app's own package to decide whether to play inside the app, and otherwise
                // sends the intent to that package.
                return Arrays.asList(new Mode(getString(R.string.mode_download), "com.android.providers.downloads"));
            case CAST:
                return Arrays.asList(new Mode("Web Video Cast", "com.instantbits.cast.webvideo"));
            // PLAY and any other action fall here: the app's own player is listed first, followed
            // by two external players.
            default:
                return Arrays.asList(new Mode(getString(R.string.mode_app_player), requireContext().getPackageName()),
                        new Mode("VLC", "org.videolan.vlc"), new Mode("MX Player", "com.mxtech.videoplayer.ad"));
        }
    }

    /**
     * Plays the link in the app's player, downloads it, or hands it to the mode's app, then closes.
     */
    public void openLink(Mode mode, String url) {
        Context context = requireContext();
        // The in-app player is used only for PLAY when the mode carries this app's own package.
        // PLAY with an external package falls through to the last branch.
        if (action == ActionType.PLAY && mode.getPackageName().equals(context.getPackageName())) {
            Intent intent = new Intent(context, ExoPlayerActivity.class);
            intent.putExtra("player-url", url);
            intent.putExtra("player-title", title);
            intent.putExtra("player-subtitle", subtitle);
            // Only an episode gets a next-episode id from episodesUtils, and a movie passes an
            // empty string.
            intent.putExtra("player-next-episode-id", "SERIE".equals(category) ? episodesUtils.getNextEpisodeId() : "");
            startActivity(intent);
        } else if (action == ActionType.DOWNLOAD) {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The download's title joins the title and subtitle with a space, giving "Title
            // Subtitle".
            manager.enqueue(new DownloadManager.Request(Uri.parse(url)).setTitle(title + " " + subtitle)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
            ToastUtils.showMessage(context, getString(R.string.download_started));
        } else {
            // setPackage restricts the intent to the mode's app, so when that app is not
            // installed, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
                    .setPackage(mode.getPackageName()).putExtra(Intent.EXTRA_TITLE, title);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When the app is not installed, its package name goes to
                // AppUtils.startPlayStoreDownload instead.
                AppUtils.startPlayStoreDownload(requireActivity(), mode.getPackageName());
            }
        }
        // Every branch ends here, so the dialog closes after any link choice, including the
        // fallback.
        dismiss();
    }

    @Override
    public LoadingListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_options, container, false);
        // The views are checked in order, and missingId is always moved ahead to the next view
        // before that view is looked up. If rv_options is missing, missingId already holds its id
        // when the checks stop, so the exception names exactly the first view not found.
        int missingId = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar != null) {
            missingId = R.id.rv_options;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_options);
            if (recyclerView != null) {
                missingId = R.id.text_title;
                TextView titleView = ViewBindings.findChildViewById(view, R.id.text_title);
                if (titleView != null) {
                    return new LoadingListBinding((LinearLayout) view, progressBar, recyclerView, titleView);
                }
            }
        }
        // Reached only when one of the three views is missing, and the message gives that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The shared row layout for both adapters. Its root must be a LinearLayout with img and
     * tv_title children, because no view is checked here.
     */
    public static ImageTextItemBinding inflateRow(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.row_select_item, container, false);
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.img);
        TextView titleView = ViewBindings.findChildViewById(view, R.id.tv_title);
        return new ImageTextItemBinding((LinearLayout) view, imageView, titleView);
    }

    /**
     * The ways to play, download or cast; choosing one loads its links.
     */
    public class ModeAdapter extends BaseListAdapter {

        public ModeAdapter(List<Mode> modes) {
            // Keeps the list as it is given, without copying it.
            super(modes);
        }

        @Override
        public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
            return inflateRow(inflater, container);
        }

        @Override
        public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
            ImageTextItemBinding row = (ImageTextItemBinding) viewBinding;
            Mode mode = (Mode) item;
            row.textView.setText(mode.getName());
            // Every row shows the same play icon, whatever the mode.
            row.imageView.setImageResource(R.drawable.ic_play);
            // A new dispatcher is made on each tap with this dialog, the current action and 0, and
            // the tapped mode and its position go to its onItemClick.
            row.rootView.setOnClickListener(view -> new ItemClickDispatcher(OptionsDialogFragment.this, action, 0)
                    .onItemClick(mode, position));
        }
    }

    /**
     * The links of the chosen mode; choosing one opens it.
     */
    public class PlayerAdapter extends BaseListAdapter {

        /**
         * The mode whose app or action any chosen link from this list is opened with.
         */
        public final Mode mode;

        public PlayerAdapter(Mode mode, List<Generic> players) {
            super(players);
            this.mode = mode;
        }

        @Override
        public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
            return inflateRow(inflater, container);
        }

        @Override
        public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
            ImageTextItemBinding row = (ImageTextItemBinding) viewBinding;
            Generic player = (Generic) item;
            row.textView.setText(player.getName());
            row.imageView.setImageResource(R.drawable.ic_play);
            // The link's slug is the URL passed to openLink, together with this adapter's mode.
            row.rootView.setOnClickListener(view -> openLink(mode, player.getSlug()));
        }
    }
}
