/*
 * Stand-in for the player library's position store (com.klapps.playerview, not served by any
 * registry): the position and duration last played under a key, kept in the preferences.
 */
package com.klapps.playerview.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class a {

    /**
     * A position and the duration it belongs to, in milliseconds.
     */
    public static class a_2 {
        public final long position;
        public final long duration;

        public a_2(long position, long duration) {
            this.position = position;
            this.duration = duration;
        }
    }

    public final SharedPreferences preferences;

    public a(Context context) {
        preferences = context.getSharedPreferences("player_positions", Context.MODE_PRIVATE);
    }

    /**
     * Saves the position under the key.
     */
    public void b(a_2 position, String key) {
        preferences.edit().putLong(key + ".position", position.position)
                .putLong(key + ".duration", position.duration).apply();
    }

    /**
     * The position saved under the key, 0 when none.
     */
    public long a(String key) {
        return preferences.getLong(key + ".position", 0L);
    }
}
