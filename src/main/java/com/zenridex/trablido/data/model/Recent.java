/*
 * Builds a recents row from either an episode or a movie, stamping the current time, which orders
 * the list newest first.
 */
package com.zenridex.trablido.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import lombok.Data;

/**
 * A movie or episode the user started, shown under "continue watching". A movie has an empty
 * episode id.
 */
@Data
@Entity(tableName = "recents", primaryKeys = {"videoId", "episodeId"})
public class Recent {
    // Both key parts default to empty rather than null, as Room requires for key columns; a movie
    // keeps the empty episode id, so each movie has exactly one row.
    @NonNull
    private String videoId = "";
    @NonNull
    private String episodeId = "";
    private String videoTitle;
    private String videoSubtitle;
    private String image;
    private long date;

    // The series is the video and the episode is the subtitle, so all episodes of a series share a
    // videoId but have different keys.
    public static Recent fromEpisode(Episode episode) {
        Recent recent = new Recent();
        recent.setVideoId(episode.getSerieId());
        recent.setEpisodeId(episode.getId());
        recent.setVideoTitle(episode.getSerieName());
        recent.setVideoSubtitle(episode.getName());
        recent.setImage(episode.getSerieBackdrop());
        recent.setDate(System.currentTimeMillis());
        return recent;
    }

    // Title and subtitle both get the movie's name, so deleting by subtitle with that name removes
    // the row.
    public static Recent fromVideo(Video video) {
        Recent recent = new Recent();
        recent.setVideoId(video.getId());
        recent.setVideoTitle(video.getName());
        recent.setVideoSubtitle(video.getName());
        recent.setImage(video.getBackdrop());
        recent.setDate(System.currentTimeMillis());
        return recent;
    }
}
