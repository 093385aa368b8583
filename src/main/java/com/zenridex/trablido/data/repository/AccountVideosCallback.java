/*
 * Chooses how a page of one of the user's lists is parsed. It reuses every step of
 * VideoSearchCallback and replaces only the parse hook, so count, pages and the failure handling
 * stay the same for all lists.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A page of one of the user's lists. The viewed list ("vistos") holds episodes, read as the
 * videos of their series.
 */
public class AccountVideosCallback extends VideoSearchCallback {

    public final String listId;

    public AccountVideosCallback(VideoRepository videoRepository, String listId, final MutableLiveData result) {
        super(videoRepository, result);
        this.listId = listId;
    }

    @Override
    public List<Video> parse(JSONArray list) throws JSONException {
        // The literal is on the left of equals, so a null listId takes the getListVideos branch
        // instead of throwing.
        return "vistos".equals(listId) ? JSONUtils.getViewedVideos(list) : JSONUtils.getListVideos(list);
    }
}
