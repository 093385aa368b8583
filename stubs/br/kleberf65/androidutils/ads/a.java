/*
 * Stand-in for the ads library's ad manager (br.kleberf65.androidutils, not served by any
 * registry). An ad service is not rebuilt here: no interstitial is loaded or shown, so every
 * callback goes straight on.
 */
package br.kleberf65.androidutils.ads;

import android.app.Activity;

import br.kleberf65.androidutils.ads.entities.b;
import br.kleberf65.androidutils.ads.intertitial.d;

public class a {
    /**
     * The one manager of the process, made with the activity that asked for it last.
     */
    public static a g;

    public final Activity activity;
    public final b config;

    public a(Activity activity, b config) {
        this.activity = activity;
        this.config = config;
    }

    /**
     * Would load the next interstitial; the stand-in has none to load.
     */
    public void b() {
    }

    /**
     * Would show an interstitial before going on; the stand-in goes on at once.
     */
    public void a(d callback) {
        callback.b();
    }
}
