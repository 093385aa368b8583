/*
 * Holds the home screen data in four lists. Each list starts empty, so a failed response built
 * with false can be read without null checks. Lombok's Data generates accessors, equals and
 * hashCode over all fields.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Generic;
import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.data.model.Video;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class HomeResponse {

    private boolean success = true;
    private List<Video> banners = new ArrayList<>();
    private List<Section> sections = new ArrayList<>();
    private List<Episode> episodes = new ArrayList<>();
    private List<Generic> genres = new ArrayList<>();

    public HomeResponse() {
    }

    public HomeResponse(boolean success) {
        this.success = success;
    }

}
