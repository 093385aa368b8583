/*
 * The result EpisodesCallback posts. success false marks any failure and leaves episodes empty and
 * pages at 0. Lombok's Data supplies the accessors.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Episode;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class EpisodeResponse {

    private boolean success = true;
    private List<Episode> episodes = new ArrayList<>();
    private int pages;

    public EpisodeResponse() {
    }

    public EpisodeResponse(boolean success) {
        this.success = success;
    }

}
