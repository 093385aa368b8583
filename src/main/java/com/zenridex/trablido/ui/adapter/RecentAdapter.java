/*
 * Binds Recent entries to the poster card from VideoAdapter, always with the grid-cell layout. A
 * tap forwards the entry to onItemClick and a long tap forwards it to onDeleteClick, both with the
 * bound position.
 */
package com.zenridex.trablido.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.databinding.VideoItemBinding;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The recents: a click opens the movie or episode again, a long click deletes it.
 */
public class RecentAdapter extends BaseListAdapter {

    public final ItemClickListener listener;

    public RecentAdapter(List<Recent> recents, ItemClickListener listener) {
        // Copies the given list, so later addItems calls change only this adapter's list. The list
        // must not be null, since the ArrayList copy constructor throws on null.
        super(new ArrayList<>(recents));
        this.listener = listener;
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return VideoAdapter.inflateItem(inflater, container, false);
    }

    @Override
    public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
        VideoItemBinding binding = (VideoItemBinding) viewBinding;
        Recent recent = (Recent) item;
        // An empty or null episode id marks a movie, which is shown by its title alone. An episode
        // adds its subtitle, so a title and subtitle become "Title - Subtitle".
        binding.textView.setText(TextUtils.isEmpty(recent.getEpisodeId()) ? recent.getVideoTitle()
                : recent.getVideoTitle() + " - " + recent.getVideoSubtitle());
        ImageUtils.loadImageUrl(recent.getImage(), binding.imageView);
        binding.rootView.setOnClickListener(view -> listener.onItemClick(recent, position));
        binding.rootView.setOnLongClickListener(view -> {
            listener.onDeleteClick(recent, position);
            // Returning true consumes the long press, so releasing it does not also fire the click
            // listener and reopen the entry.
            return true;
        });
    }
}
