/*
 * Two preference keys work together. One holds the last played episode as JSON, the other the ids
 * of the list it was opened from. getNextEpisodeId looks up the stored episode's id among the
 * stored ids and returns the id after it, so both keys must be set from the same list for the
 * answer to hold.
 */
package com.zenridex.trablido.ui.tools.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenridex.trablido.data.model.Episode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The episode played last and the list it was opened from, kept in the preferences.
 */
public final class EpisodesUtils {

    public static EpisodesUtils instance;

    public final SharedPreferences preferences;

    public EpisodesUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Keeps the preferences from the first call; later calls with other preferences still get that
     * first instance.
     */
    public static synchronized EpisodesUtils getInstance(SharedPreferences preferences) {
        if (instance == null) {
            instance = new EpisodesUtils(preferences);
        }
        return instance;
    }

    public void setLastEpisodeModel(Episode episode) {
        preferences.edit().putString("last_episode", new Gson().toJson(episode)).apply();
    }

    public Episode getLastEpisodeModel() {
        // Null until an episode has been stored.
        return new Gson().fromJson(preferences.getString("last_episode", null), Episode.class);
    }

    /**
     * Keeps the ids of the episodes shown, in their order.
     */
    public void setEpisodes(List<Episode> episodes) {
        List<String> ids = new ArrayList<>();
        for (Episode episode : episodes) {
            ids.add(episode.getId());
        }
        // Replaces the earlier list. A reversed list is stored reversed, and the next episode then
        // follows that order.
        preferences.edit().putString("episodes", new Gson().toJson(ids)).apply();
    }

    /**
     * The id of the episode after the last one played in its list, or "" when there is none.
     */
    public String getNextEpisodeId() {
        Episode last = getLastEpisodeModel();
        // With nothing stored, the default gives an empty array and so no next id.
        String[] ids = new Gson().fromJson(preferences.getString("episodes", "[]"), String[].class);
        // indexOf takes the first equal id, so a duplicate id is followed from its first place. A
        // stored episode missing from the list gives -1.
        int index = last == null ? -1 : Arrays.asList(ids).indexOf(last.getId());
        // For example, with ids [a, b, c], last b gives c. Last c gives no id, because index + 1
        // equals the length.
        return index >= 0 && index + 1 < ids.length ? ids[index + 1] : "";
    }

    /**
     * True when the episode being played has none after it.
     */
    public boolean isLastEpisode() {
        return TextUtils.isEmpty(getNextEpisodeId());
    }
}
