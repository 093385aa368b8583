/*
 * Stand-in for one of the ads library's rewarded-ad networks; it behaves as RewardedAd.
 */
package br.kleberf65.androidutils.ads.rewarded;

import android.app.Activity;

public class c extends RewardedAd {
    /**
     * The one instance of the process, made with the activity that asked for it last.
     */
    public static c g;

    public final Activity activity;

    public c(Activity activity, br.kleberf65.androidutils.ads.entities.b config) {
        this.activity = activity;
    }
}
