/*
 * Fills the related section of the details screen from one genre's video list, with the shown
 * video filtered out. Each change rebinds the whole section: the title from the genre's name, the
 * more link to that genre and a new adapter.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Generic;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.VideosResponse;
import com.zenridex.trablido.ui.adapter.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the videos of one genre of the details' video, the video itself left out, with "view
 * more" opening the genre.
 */
public final class RelatedVideosObserver implements Observer<VideosResponse> {
    public final DetailsActivity activity;
    public final Generic genre;

    public RelatedVideosObserver(DetailsActivity activity, Generic genre) {
        this.activity = activity;
        this.genre = genre;
    }

    @Override
    public void onChanged(VideosResponse response) {
        List<Video> related = new ArrayList<>();
        for (Video video : response.getVideos()) {
            // Videos are compared by ID, so any copy of the shown video is dropped too.
            if (!video.getId().equals(activity.video.getId())) {
                related.add(video);
            }
        }
        // Example: a response holding only the shown video leaves related empty, so the section is
        // hidden.
        activity.binding.related.rootView.setVisibility(related.isEmpty() ? View.GONE : View.VISIBLE);
        activity.binding.related.titleText.setText(activity.getString(R.string.related_title, genre.getName()));
        activity.binding.related.moreText.setOnClickListener(new GenericItemClickListener(activity, genre));
        // A new adapter each time replaces the old list rather than adding to it.
        activity.binding.related.recyclerView.setAdapter(new VideoAdapter(related, true, new DelegatingCallback(activity)));
    }
}
