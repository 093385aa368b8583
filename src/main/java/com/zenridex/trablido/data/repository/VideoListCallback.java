/*
 * Turns an explorer reply into an ExplorerResponse and posts it to the LiveData passed in. It
 * reads like VideoSearchCallback but has no parse hook and no count, so it always uses
 * getListVideos. Any failure posts an ExplorerResponse with success false.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.response.ExplorerResponse;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;

import org.json.JSONObject;

/**
 * Reads a page of the explorer: the videos under "list" and the page count under "pages".
 */
public class VideoListCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public VideoListCallback(VideoRepository videoRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new ExplorerResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            // isSuccessful covers 2xx codes only. A 2xx reply can still have a null body, which
            // new JSONObject cannot read, so both checks are needed.
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());
                ExplorerResponse explorerResponse = new ExplorerResponse();
                explorerResponse.setVideos(JSONUtils.getListVideos(json.getJSONArray("list")));
                // A missing or non-numeric pages becomes 0 instead of failing the page.
                explorerResponse.setPages(json.optInt("pages", 0));
                result.postValue(explorerResponse);
            } else {
                result.postValue(new ExplorerResponse(false));
            }
        } catch (Exception e) {
            result.postValue(new ExplorerResponse(false));
        }
    }
}
