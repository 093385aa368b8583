/*
 * Stand-in for one of the ads library's rewarded-ad networks; it behaves as RewardedAd.
 */
package br.kleberf65.androidutils.ads.rewarded;

import android.app.Activity;

public class c extends RewardedAd {
    /**
     * The one instance of the process, made with the first activity that asks for it.
     */
    public static c g;

    public c(Activity activity, br.kleberf65.androidutils.ads.entities.b config) {
    }
}
