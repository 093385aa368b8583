/*
 * Turns one LiveData value into the views of the screen it was made for. The constructor stores
 * the screen and a kind number, and onChanged casts both the screen and the value by that kind
 * before filling adapters and the result state. The kind must agree with the types of the target
 * and of the observed data, or the casts throw ClassCastException. The static showHome builds the
 * whole home page from one HomeResponse and can be called apart from any observer.
 */
package com.zenridex.trablido;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Generic;
import com.zenridex.trablido.data.model.Message;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.HomeResponse;
import com.zenridex.trablido.data.response.PointsResponse;
import com.zenridex.trablido.databinding.HomePageFragmentBinding;
import com.zenridex.trablido.databinding.TitleBinding;
import com.zenridex.trablido.databinding.VideoItemBinding;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.activity.ListClickListener;
import com.zenridex.trablido.ui.adapter.EpisodeAdapter;
import com.zenridex.trablido.ui.adapter.SectionAdapter;
import com.zenridex.trablido.ui.adapter.RecentAdapter;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.fragment.HomePageFragment;
import com.zenridex.trablido.ui.fragment.TmdbFragment;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.utils.ImageUtils;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;

import java.util.List;

/**
 * Observes the data of a screen: kind 2 the recents of a ListActivity, kind 3 the home page of a
 * HomePageFragment, kind 4 the answer to a request sent from a TmdbFragment.
 */
public final class DataObserver implements Observer {
    /**
     * Cast in onChanged to ListActivity, HomePageFragment or TmdbFragment, according to kind.
     */
    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Kind 4, and every value other than 2 or 3, takes the default branch, so an unknown kind
        // is read as a TmdbFragment with a PointsResponse.
        switch (kind) {
            case 2: {
                ListActivity activity = (ListActivity) target;
                List<Recent> recents = (List<Recent>) value;
                // A fresh RecentAdapter replaces the previous one on each change, so the list
                // shows exactly the latest query result.
                activity.binding.recyclerView.setAdapter(
                        new RecentAdapter(recents, new ListClickListener(activity)));
                // The recents arrive in one list, so the pagination is given a page count of 1.
                activity.updatePagination(1, false);
                // An empty list passes false, so the not-found state shows instead of the list.
                activity.viewManager.showResult(!recents.isEmpty());
                break;
            }
            case 3: {
                HomePageFragment fragment = (HomePageFragment) target;
                HomeResponse response = (HomeResponse) value;
                // On failure the old home content stays in place and only the result state changes
                // to false.
                if (response.isSuccess()) {
                    showHome(fragment, response);
                }
                fragment.viewManager.showResult(response.isSuccess());
                break;
            }
            default: {
                TmdbFragment fragment = (TmdbFragment) target;
                PointsResponse response = (PointsResponse) value;
                // The loading dialog shown while the request ran is closed before the answer is
                // shown, whether the request succeeded or failed.
                fragment.loadingDialog.dismiss();
                // On success the server's message is shown as is. On failure it is put into
                // request_not_sent, and String.valueOf turns a null message into the text "null"
                // instead of throwing.
                ToastUtils.showCenterAlert(fragment.requireContext(), response.isSuccess() ? response.getMessage()
                        : fragment.getString(R.string.request_not_sent, String.valueOf(response.getMessage())));
                break;
            }
        }
    }

    /**
     * Banners with their dots, sections, the latest episodes, the genres and the config's
     * message box.
     */
    public static void showHome(HomePageFragment fragment, HomeResponse response) {
        // Every adapter is rebuilt from the response on each call, replacing what the page showed
        // before.
        HomePageFragmentBinding binding = fragment.binding;
        binding.vpBanners.setAdapter(new BaseListAdapter(response.getBanners()) {
            @Override
            public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
                // The banner layout is inflated against the pager's container without attaching,
                // and its root must be a LinearLayout for the cast in the next line.
                View view = inflater.inflate(R.layout.item_banner, container, false);
                return new VideoItemBinding((LinearLayout) view, view.findViewById(R.id.img_poster), view.findViewById(R.id.text_name));
            }

            @Override
            public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
                VideoItemBinding banner = (VideoItemBinding) viewBinding;
                Video video = (Video) item;
                banner.textView.setText(video.getName());
                ImageUtils.loadImageUrl(video.getBackdrop(), banner.imageView);
                // A tap hands the bound video and its adapter position to fragment.onItemClick.
                banner.rootView.setOnClickListener(view -> fragment.onItemClick(video, position));
            }
        });
        // The dot indicator follows the pages of the banner pager.
        binding.dots.setViewPager2(binding.vpBanners);
        // The section adapter is kept on the fragment as well as set on the list, so the fragment
        // can reach it after this method returns.
        fragment.sectionAdapter = new SectionAdapter(response.getSections(), fragment);
        binding.rvSections.setAdapter(fragment.sectionAdapter);
        // The recent-episodes block is hidden when the response has none, while the list still
        // gets an adapter with the empty list.
        binding.recentEpisodes.setVisibility(response.getEpisodes().isEmpty() ? View.GONE : View.VISIBLE);
        // All three episode actions open the same episode through openEpisode and differ only in
        // ActionType: a tap passes PLAY, and the download and cast buttons pass DOWNLOAD and CAST.
        binding.rvEpisodes.setAdapter(new EpisodeAdapter(response.getEpisodes(), new ItemClickListener<Episode>() {
            @Override
            public void onItemClick(Episode episode, int position) {
                HomePageFragment.openEpisode(fragment, ActionType.PLAY, episode);
            }

            @Override
            public void onDownloadClick(Object episode, int position) {
                HomePageFragment.openEpisode(fragment, ActionType.DOWNLOAD, (Episode) episode);
            }

            @Override
            public void onCastClick(Object episode, int position) {
                HomePageFragment.openEpisode(fragment, ActionType.CAST, (Episode) episode);
            }
        }));
        binding.rvGenres.setAdapter(new BaseListAdapter(response.getGenres()) {
            @Override
            public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
                return TitleBinding.inflateGenre(inflater);
            }

            @Override
            public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
                TitleBinding chip = (TitleBinding) viewBinding;
                Generic genre = (Generic) item;
                chip.textView.setText(genre.getName());
                chip.rootView.setOnClickListener(view -> {
                    // A genre tap opens ListActivity with the genre's name as title, the type
                    // "all" and the genre's id.
                    Bundle bundle = new Bundle();
                    bundle.putString("key-list-title", genre.getName());
                    bundle.putString("key-list-type", "all");
                    bundle.putString("ley-list-id", genre.getId());
                    fragment.openActivity(bundle, ListActivity.class);
                });
            }
        });
        // The message box comes from the stored app config, not from the home response.
        Message message = fragment.configUtils.getConfig().getMsg();
        // The box shows only when a message exists and is enabled; a missing message hides it.
        binding.msg.setVisibility(message != null && message.isEnabled() ? View.VISIBLE : View.GONE);
        // The texts are filled whenever a message exists, even a disabled one, so they are ready
        // but hidden.
        if (message != null) {
            binding.textMsgTitle.setText(message.getTitle());
            binding.textMsgBody.setText(message.getMessage());
        }
    }
}
