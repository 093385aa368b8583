/*
 * Parses the links of a title into a PlayerResponse and posts it, forcing https on each link first
 * when asked to. The useSSL choice is fixed at construction. A failure of any kind posts a
 * PlayerResponse built with success false.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.Generic;
import com.zenridex.trablido.data.response.PlayerResponse;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;

import org.json.JSONObject;

/**
 * Reads the links of an episode or movie under "players". With useSSL, every link is asked over
 * https.
 */
public class PlayerRepositoryCallback implements retrofit2.Callback<String> {

    public final boolean useSSL;
    public final MutableLiveData result;

    public PlayerRepositoryCallback(VideoRepository videoRepository, boolean useSSL, final MutableLiveData result) {
        this.useSSL = useSSL;
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new PlayerResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());
                PlayerResponse playerResponse = new PlayerResponse();
                // The links are read with the same parser used for genres and collections, so each
                // one arrives as a Generic.
                playerResponse.setPlayer(JSONUtils.getGenreOrCollection(json.getJSONArray("players")));
                if (useSSL) {
                    for (Generic player : playerResponse.getPlayer()) {
                        player.setSlug(player.getSlug().replaceFirst("^http://", "https://"));
                    }
                }
                result.postValue(playerResponse);
            } else {
                result.postValue(new PlayerResponse(false));
            }
        } catch (Exception e) {
            result.postValue(new PlayerResponse(false));
        }
    }
}
