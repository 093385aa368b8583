/*
 * Parses the home body into a HomeResponse. Banners come from "destacados", each entry of the
 * "posts" object becomes one Section, episodes come from "episodes.list" and genres from
 * "generos", with every list converted by JSONUtils. All of these keys are required, so a missing
 * one throws and the screen gets HomeResponse(false).
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.data.response.HomeResponse;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public HomeCallback(AppRepository appRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new HomeResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    JSONObject json = new JSONObject(response.body());

                    HomeResponse homeResponse = new HomeResponse();

                    JSONArray jsonArrayBanners = json.getJSONArray("destacados");
                    homeResponse.getBanners().addAll(JSONUtils.getListVideos(jsonArrayBanners));

                    // "posts" is an object keyed per section rather than an array. Sections are
                    // appended in the order keys() yields them, and the keys themselves are
                    // discarded.
                    JSONObject sections = json.getJSONObject("posts");
                    Iterator<String> keys = sections.keys();
                    while (keys.hasNext()) {
                        JSONObject itemSection = sections.getJSONObject(keys.next());

                        Section section = new Section();
                        section.setTitle(itemSection.optString("title"));
                        section.setText(itemSection.optString("text"));
                        // Per-section defaults are card off, load more on and id 0. Each section
                        // must carry its own "list" array.
                        section.setCard(itemSection.optBoolean("card", false));
                        section.setLoadMore(itemSection.optBoolean("load_more", true));
                        section.setId(itemSection.optInt("id", 0));

                        JSONArray jsonArray = itemSection.getJSONArray("list");
                        section.getData().addAll(JSONUtils.getListVideos(jsonArray));

                        homeResponse.getSections().add(section);
                    }

                    // Episodes sit one level down, under "list" inside the "episodes" object.
                    JSONObject episodesList = json.getJSONObject("episodes");
                    JSONArray episodeListArray = episodesList.getJSONArray("list");
                    homeResponse.getEpisodes().addAll(JSONUtils.getEpisodes(episodeListArray));

                    JSONArray jsonArrayGenres = json.getJSONArray("generos");
                    homeResponse.getGenres().addAll(JSONUtils.getGenreOrCollection(jsonArrayGenres));

                    result.postValue(homeResponse);
                    return;
                }
            }
            result.postValue(new HomeResponse(false));
        } catch (JSONException e) {
            result.postValue(new HomeResponse(false));
        }
    }
}
