/*
 * Gson fills this from TMDB's JSON, mapping results to data and total_pages to pages, while page
 * keeps its own name. success is not a TMDB field, so the initializer run by the no-argument
 * constructor keeps it true.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Tmdb;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A page of TMDB search results, read by Gson from TMDB's JSON.
 */
@Data
public class TmdbResponse {

    private boolean success = true;
    @SerializedName("results")
    private List<Tmdb> data = new ArrayList<>();
    private int page;
    @SerializedName("total_pages")
    private int pages;

    public TmdbResponse() {
    }

    public TmdbResponse(boolean success) {
        this.success = success;
    }

}
