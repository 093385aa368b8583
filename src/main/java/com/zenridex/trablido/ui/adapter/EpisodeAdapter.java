/*
 * Shows a list of episodes as item_episode rows through BaseListAdapter, keeping its own copy of
 * the list so later changes to the caller's list don't reach it. Each bind finds its views by ID
 * and sets new listeners that pass the episode and its position to the shared ItemClickListener.
 */
package com.zenridex.trablido.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.tools.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Episodes with their viewed mark and download and cast buttons. A click plays the episode; a
 * click on the mark turns it over and tells the listener.
 */
public class EpisodeAdapter extends BaseListAdapter {

    public final ItemClickListener listener;

    public EpisodeAdapter(List<Episode> episodes, ItemClickListener listener) {
        super(new ArrayList<>(episodes));
        this.listener = listener;
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_episode, container, false);
        // The binding is a lambda that returns the inflated row, so views are found by ID on every
        // bind rather than held as fields.
        return () -> view;
    }

    @Override
    public void bindViewHolder(ViewBinding binding, Object item, int position) {
        Episode episode = (Episode) item;
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.text_title)).setText(episode.getName());
        ((TextView) root.findViewById(R.id.text_subtitle)).setText(episode.getSerieName());
        ImageView viewed = root.findViewById(R.id.img_viewed);
        viewed.setImageResource(episode.isChecked() ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off);
        viewed.setOnClickListener(view -> {
            // The mark is flipped and redrawn before the listener is told, so the listener already
            // sees the new checked state.
            episode.setChecked(!episode.isChecked());
            notifyItemChanged(position);
            listener.onViewedClick(episode, position);
        });
        // Download and cast go straight to the listener and change nothing in the adapter.
        root.findViewById(R.id.img_download).setOnClickListener(view -> listener.onDownloadClick(episode, position));
        root.findViewById(R.id.img_cast).setOnClickListener(view -> listener.onCastClick(episode, position));
        // A tap elsewhere on the row goes to onItemClick; the clickable buttons keep their own
        // taps.
        root.setOnClickListener(view -> listener.onItemClick(episode, position));
    }
}
