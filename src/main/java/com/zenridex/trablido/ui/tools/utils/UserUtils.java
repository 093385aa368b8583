/*
 * Keeps a single User as JSON under one key. getUser never returns null, so callers read its
 * fields without a null check.
 */
package com.zenridex.trablido.ui.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenridex.trablido.data.model.User;
import com.google.gson.Gson;

/**
 * The logged-in user, kept in the preferences. Logged out, the user has no id.
 */
public final class UserUtils {

    public static UserUtils instance;

    public final SharedPreferences preferences;

    public UserUtils(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static synchronized UserUtils getInstance(Context context) {
        if (instance == null) {
            instance = new UserUtils(context.getApplicationContext());
        }
        return instance;
    }

    public User getUser() {
        User user = new Gson().fromJson(preferences.getString("user", null), User.class);
        // With nothing stored, or after clean, a fresh User is returned. Every call parses again,
        // so changes to the returned object are lost unless passed to setUser.
        return user != null ? user : new User();
    }

    public void setUser(User user) {
        preferences.edit().putString("user", new Gson().toJson(user)).apply();
    }

    /**
     * Logs the user out.
     */
    public void clean() {
        // Removes only the user key, so the next getUser builds an empty User.
        preferences.edit().remove("user").apply();
    }
}
