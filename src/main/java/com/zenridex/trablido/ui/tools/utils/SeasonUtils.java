/*
 * Stores one int per series id in its own preference file; setSeason writes it and getSeason reads
 * it. The singleton is bound to the application context.
 */
package com.zenridex.trablido.ui.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The season last chosen for each series, so its details open on that season again.
 */
public final class SeasonUtils {

    public static SeasonUtils instance;

    public final SharedPreferences preferences;

    public SeasonUtils(Context context) {
        preferences = context.getSharedPreferences("seasons", Context.MODE_PRIVATE);
    }

    public static synchronized SeasonUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SeasonUtils(context.getApplicationContext());
        }
        return instance;
    }

    public int getSeason(String serieId) {
        // A series never stored gives season 0. Each series id is a key of its own.
        return preferences.getInt(serieId, 0);
    }

    public void setSeason(String serieId, int season) {
        // apply writes to disk in the background, but a later getSeason in this process already
        // sees the new value.
        preferences.edit().putInt(serieId, season).apply();
    }
}
