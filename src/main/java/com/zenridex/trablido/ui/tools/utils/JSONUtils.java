/*
 * Builds Video, Episode and Generic models from org.json trees. Each list reader walks a
 * JSONArray, and the JSONObject overloads first flatten the object into an array of its values
 * with toArray, then reuse the array reader. Scalar fields use the opt getters, so a missing key
 * gives an empty string, zero or false instead of an exception. An element that is not an object
 * makes getJSONObject throw JSONException out to the caller.
 */
package com.zenridex.trablido.ui.tools.utils;

import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Generic;
import com.zenridex.trablido.data.model.Video;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the API's JSON into models. A list comes as an array, or as an object whose values are
 * the items, in key order.
 */
public final class JSONUtils {

    public static List<Video> getListVideos(JSONArray array) throws JSONException {
        List<Video> videos = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // One element that is not an object ends the whole read with JSONException; no partial
            // list is returned.
            videos.add(getVideo(array.getJSONObject(i)));
        }
        return videos;
    }

    public static List<Video> getListVideos(JSONObject object) throws JSONException {
        // The object's keys are dropped, and only its values become items.
        return getListVideos(toArray(object));
    }

    /**
     * Viewed items are episodes: each one gives the video of its series.
     */
    public static List<Video> getViewedVideos(JSONArray array) throws JSONException {
        List<Video> videos = new ArrayList<>();
        for (Episode episode : getEpisodes(array)) {
            // Each episode becomes its own Video of the series. Two episodes of one series give
            // two entries, since nothing here merges them.
            Video video = new Video();
            video.setId(episode.getSerieId());
            video.setName(episode.getSerieName());
            // The poster is set from the series backdrop as well, because getEpisodes reads no
            // poster key.
            video.setPoster(episode.getSerieBackdrop());
            video.setBackdrop(episode.getSerieBackdrop());
            videos.add(video);
        }
        return videos;
    }

    public static List<Video> getViewedVideos(JSONObject object) throws JSONException {
        return getViewedVideos(toArray(object));
    }

    public static Video getVideo(JSONObject json) throws JSONException {
        Video video = new Video();
        video.setId(json.optString("id"));
        video.setName(json.optString("name"));
        video.setType(json.optString("type"));
        video.setSinopse(json.optString("sinopse"));
        video.setPoster(json.optString("poster"));
        video.setBackdrop(json.optString("backdrop"));
        video.setLang(json.optString("lang"));
        video.setViews(json.optString("views"));
        video.setTrailerId(json.optString("trailerId"));
        video.setTmdb(json.optString("tmdb"));
        // Counts default to 0 and flags to false when the key is absent or cannot be converted. A
        // numeric string converts, so "pages": "3" reads as 3.
        video.setPages(json.optInt("pages", 0));
        video.setSeasonsCount(json.optInt("seasonsCount", 0));
        video.setFavorite(json.optBoolean("favorite", false));
        video.setMyList(json.optBoolean("myList", false));
        // When the key is missing or is not an array, the genres are not set at all.
        JSONArray genres = json.optJSONArray("genres");
        if (genres != null) {
            video.setGenres(getGenreOrCollection(genres));
        }
        return video;
    }

    public static List<Episode> getEpisodes(JSONArray array) throws JSONException {
        List<Episode> episodes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Episode episode = new Episode();
            episode.setId(json.optString("id"));
            episode.setName(json.optString("name"));
            episode.setSerieId(json.optString("serieId"));
            episode.setSerieName(json.optString("serieName"));
            episode.setSerieBackdrop(json.optString("serieBackdrop"));
            episode.setTrailerId(json.optString("trailerId"));
            episode.setDate(json.optString("date"));
            // Like the other flags, false when absent.
            episode.setChecked(json.optBoolean("checked", false));
            episodes.add(episode);
        }
        return episodes;
    }

    public static List<Generic> getGenreOrCollection(JSONArray array) throws JSONException {
        List<Generic> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Generic generic = new Generic();
            generic.setId(json.optString("id"));
            generic.setName(json.optString("name"));
            generic.setSlug(json.optString("slug"));
            list.add(generic);
        }
        return list;
    }

    public static JSONArray toArray(JSONObject object) throws JSONException {
        // Copies each value into a new array in the order keys() yields and drops the keys: {"1":
        // x, "2": y} becomes [x, y].
        JSONArray array = new JSONArray();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            array.put(object.get(keys.next()));
        }
        return array;
    }
}
