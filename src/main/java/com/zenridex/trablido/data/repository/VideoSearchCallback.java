/*
 * Parses a page of videos from a string body into a VideosResponse and posts it to the LiveData it
 * holds. onResponse calls the overridable parse for the items, so subclasses such as
 * AccountVideosCallback change only how list is read and keep count, pages and the failure path.
 * Any failure posts a VideosResponse with success false.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.VideosResponse;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a page of videos: the items under "list", with "count" and "pages".
 */
public class VideoSearchCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public VideoSearchCallback(VideoRepository videoRepository, final MutableLiveData result) {
        this.result = result;
    }

    /**
     * Overridable hook, called once per reply with the array under list. Any exception it throws
     * becomes a failed response.
     */
    public List<Video> parse(JSONArray list) throws JSONException {
        return JSONUtils.getListVideos(list);
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new VideosResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());
                VideosResponse videosResponse = new VideosResponse();
                videosResponse.setVideos(parse(json.getJSONArray("list")));
                // count and pages each default to 0 when absent.
                videosResponse.setCount(json.optInt("count", 0));
                videosResponse.setPages(json.optInt("pages", 0));
                result.postValue(videosResponse);
            } else {
                result.postValue(new VideosResponse(false));
            }
        } catch (Exception e) {
            result.postValue(new VideosResponse(false));
        }
    }
}
