/*
 * Binds Video entries to poster cards. Through the static inflateItem it also supplies the card
 * that the other list adapters reuse. The horizontal flag picks the row layout or the grid layout.
 * The deletable flag decides whether a long tap reports onDeleteClick, while a plain tap always
 * reports onItemClick with the video and its position.
 */
package com.zenridex.trablido.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.databinding.VideoItemBinding;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Posters with names. A click opens the video; a long click deletes it where the list holds the
 * device's own entries.
 * Horizontal rows get cards of a fixed width, grids fill their cells.
 */
public class VideoAdapter extends BaseListAdapter {

    public final boolean horizontal;
    public final boolean deletable;
    public final ItemClickListener listener;

    public VideoAdapter(List<Video> videos, boolean horizontal, ItemClickListener listener) {
        // Defaults to a list without long-tap deletion.
        this(videos, horizontal, false, listener);
    }

    public VideoAdapter(List<Video> videos, boolean horizontal, boolean deletable, ItemClickListener listener) {
        // Copies the given list, so later addItems calls leave the caller's list untouched. The
        // list must not be null, since the copy constructor throws on null.
        super(new ArrayList<>(videos));
        this.horizontal = horizontal;
        this.deletable = deletable;
        this.listener = listener;
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return inflateItem(inflater, container, horizontal);
    }

    /**
     * A card of poster and name: fixed width for a horizontal row, or filling a grid cell.
     */
    public static VideoItemBinding inflateItem(LayoutInflater inflater, ViewGroup container, boolean horizontal) {
        // Both layouts must carry the img_poster and text_name ids, and their root must be a
        // LinearLayout for the cast below.
        View view = inflater.inflate(horizontal ? R.layout.item_video_horizontal : R.layout.item_video, container, false);
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.img_poster);
        TextView textView = ViewBindings.findChildViewById(view, R.id.text_name);
        return new VideoItemBinding((LinearLayout) view, imageView, textView);
    }

    @Override
    public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
        VideoItemBinding binding = (VideoItemBinding) viewBinding;
        Video video = (Video) item;
        binding.textView.setText(video.getName());
        ImageUtils.loadImageUrl(video.getPoster(), binding.imageView);
        binding.rootView.setOnClickListener(view -> listener.onItemClick(video, position));
        // The flag is final for the adapter, so every card in one list behaves the same on a long
        // tap.
        if (deletable) {
            binding.rootView.setOnLongClickListener(view -> {
                listener.onDeleteClick(video, position);
                // Returning true consumes the long press, so the click listener does not also open
                // the video.
                return true;
            });
        }
    }
}
