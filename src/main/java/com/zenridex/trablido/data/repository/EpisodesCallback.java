/*
 * Turns a Retrofit reply with a string body into an EpisodeResponse and posts it to the LiveData
 * it was given. Each path posts exactly one value: a filled response for a good body, or one built
 * with success false for a network failure, an unsuccessful status, an empty body or any parse
 * error.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;

import org.json.JSONObject;

/**
 * Reads a page of episodes: the items under "list" and the page count under "pages".
 */
public class EpisodesCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public EpisodesCallback(VideoRepository videoRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new EpisodeResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // Anything thrown while reading, including errors from JSONUtils.getEpisodes, ends in the
        // catch and posts a failed response.
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());
                EpisodeResponse episodeResponse = new EpisodeResponse();
                // getJSONArray throws when list is missing or is not an array, which also leads to
                // the failed response.
                episodeResponse.setEpisodes(JSONUtils.getEpisodes(json.getJSONArray("list")));
                // A missing or non-numeric pages reads as 0 instead of failing the page.
                episodeResponse.setPages(json.optInt("pages", 0));
                // postValue lets the value be set from whichever thread runs the callback.
                result.postValue(episodeResponse);
            } else {
                result.postValue(new EpisodeResponse(false));
            }
        } catch (Exception e) {
            result.postValue(new EpisodeResponse(false));
        }
    }
}
