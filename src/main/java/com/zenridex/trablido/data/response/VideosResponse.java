/*
 * Holds a success flag that is true by default, a video list that starts empty and non-null, and
 * count and pages, which default to zero.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Video;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class VideosResponse {

    private boolean success = true;
    private List<Video> videos = new ArrayList<>();
    private int count;
    private int pages;

    public VideosResponse() {
    }

    public VideosResponse(boolean success) {
        this.success = success;
    }

}
