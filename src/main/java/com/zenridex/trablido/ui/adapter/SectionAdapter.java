/*
 * Binds each Section to a block with a title, a "view more" link and a nested row of its videos.
 * The block, its link and the inner rows all share one listener, so every tap in a section reaches
 * the same screen.
 */
package com.zenridex.trablido.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.databinding.VideoSectionBinding;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.tools.ItemClickListener;

import java.util.List;

/**
 * The sections of the home page: a title, "view more" where the section has more, and a row of
 * its videos.
 */
public class SectionAdapter extends BaseListAdapter {

    public final ItemClickListener listener;

    public SectionAdapter(List<Section> sections, ItemClickListener listener) {
        // Keeps the caller's list as it is, without copying, so addItems appends to that same
        // list. A null list becomes an empty one in BaseListAdapter.
        super(sections);
        this.listener = listener;
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return VideoSectionBinding.bind(inflater.inflate(R.layout.layout_section, container, false));
    }

    @Override
    public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
        VideoSectionBinding binding = (VideoSectionBinding) viewBinding;
        Section section = (Section) item;
        binding.titleText.setText(section.getTitle());
        binding.moreText.setVisibility(section.isLoadMore() ? View.VISIBLE : View.GONE);
        // The listener is attached whatever the visibility, but a GONE view cannot be tapped, so
        // only sections with more to load react.
        binding.moreText.setOnClickListener(view -> listener.onViewMoreClick(section));
        // A new inner VideoAdapter is made on each bind, so a recycled section row always shows
        // the videos of the section now bound. The true flag gives fixed-width cards.
        binding.recyclerView.setAdapter(new VideoAdapter(section.getData(), true, listener));
    }
}
