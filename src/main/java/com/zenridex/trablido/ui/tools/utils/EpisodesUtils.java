package com.zenridex.trablido.ui.tools.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenridex.trablido.data.model.Episode;
import com.google.gson.Gson;

/**
 * The episode played last and the id of the one after it, kept in the preferences.
 */
public final class EpisodesUtils {

    public static EpisodesUtils instance;

    public final SharedPreferences preferences;

    public EpisodesUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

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
        return new Gson().fromJson(preferences.getString("last_episode", null), Episode.class);
    }

    public void setNextEpisodeId(String nextEpisodeId) {
        preferences.edit().putString("next_episode_id", nextEpisodeId).apply();
    }

    /**
     * True when the episode being played has none after it.
     */
    public boolean isLastEpisode() {
        return TextUtils.isEmpty(preferences.getString("next_episode_id", null));
    }
}
