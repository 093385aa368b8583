/*
 * The result VideoListCallback posts. A failed instance, built with false, still has an empty
 * videos list, so it can be iterated without a null check.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Video;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ExplorerResponse {

    private boolean success = true;
    private List<Video> videos = new ArrayList<>();
    private int pages;

    public ExplorerResponse() {
    }

    public ExplorerResponse(boolean success) {
        this.success = success;
    }

}
