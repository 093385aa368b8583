/*
 * Holds the app config for the whole process. setConfig keeps the config in a field and also
 * writes it to the preferences as JSON. getConfig reads it back from the preferences whenever the
 * field is empty, so a new process finds it too. Code that reads the config must run after a
 * config has been set at least once on this install.
 */
package com.zenridex.trablido.ui.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenridex.trablido.data.model.Config;
import com.google.gson.Gson;

/**
 * Keeps the app config loaded at start, in memory and in the preferences, so a restarted screen
 * finds it too.
 */
public final class ConfigUtils {

    public static ConfigUtils instance;

    public final SharedPreferences preferences;
    public Config config;

    public ConfigUtils(Context context) {
        // Uses the application context, so the singleton holds on to no screen.
        preferences = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigUtils(context);
        }
        return instance;
    }

    /**
     * The config last set, or null before the first one was loaded.
     */
    public Config getConfig() {
        if (config == null) {
            // With no stored string Gson gives null, so the field stays empty and the next call
            // reads the preferences again.
            config = new Gson().fromJson(preferences.getString("config", null), Config.class);
        }
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
        // The field is set before the background write, so reads in this process see the new
        // config at once.
        preferences.edit().putString("config", new Gson().toJson(config)).apply();
    }

    /**
     * Whether the full catalog may be shown: the start found the user's access valid.
     */
    public boolean isValidAccess() {
        // Follows the config's blur flag alone: blur on means no access. The IP checks in AppUtils
        // do not run here.
        return !getConfig().isBlurEnabled();
    }
}
