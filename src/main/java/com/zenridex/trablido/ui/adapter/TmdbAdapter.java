/*
 * Binds Tmdb results to poster cards, laid out as a horizontal row or as a grid according to the
 * flag given at construction. A tap forwards the result and its position to the listener. The list
 * starts empty and grows through addItems.
 */
package com.zenridex.trablido.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.data.model.Tmdb;
import com.zenridex.trablido.databinding.VideoItemBinding;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.utils.ImageUtils;

import java.util.ArrayList;

/**
 * TMDB results with poster, name and year; a click asks for the title.
 */
public class TmdbAdapter extends BaseListAdapter {

    public final boolean horizontal;
    public final ItemClickListener listener;

    public TmdbAdapter(boolean horizontal, ItemClickListener listener) {
        super(new ArrayList<>());
        this.horizontal = horizontal;
        this.listener = listener;
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        // The same flag selects the fixed-width layout or the grid-cell layout in
        // VideoAdapter.inflateItem.
        return VideoAdapter.inflateItem(inflater, container, horizontal);
    }

    @Override
    public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
        VideoItemBinding binding = (VideoItemBinding) viewBinding;
        Tmdb tmdb = (Tmdb) item;
        // An empty year shows the name alone, and otherwise the year is appended in brackets as
        // "Name (Year)". getYear must not return null, because isEmpty is called on it.
        binding.textView.setText(tmdb.getYear().isEmpty() ? tmdb.getDisplayName() : tmdb.getDisplayName() + " (" + tmdb.getYear() + ")");
        ImageUtils.loadImageUrl(tmdb.getPosterPath(), binding.imageView);
        binding.rootView.setOnClickListener(view -> listener.onItemClick(tmdb, position));
    }
}
