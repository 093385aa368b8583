/*
 * Stand-in for the ads library's banner view. An ad service is not rebuilt here: the banner
 * loads nothing and reports that to its listener, so its container stays as it is.
 */
package br.kleberf65.androidutils.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdsBannerView extends FrameLayout {

    /**
     * Told when a banner loaded, or why none did.
     */
    public interface b {
        void onAdsLoaded();

        void a(String error);
    }

    public b listener;

    public AdsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdsBannerListener(b listener) {
        this.listener = listener;
    }

    /**
     * Loads a banner for the activity with the ads config.
     */
    public void a(Activity activity, br.kleberf65.androidutils.ads.entities.b config) {
        if (listener != null) {
            listener.a("no ad service");
        }
    }

    /**
     * Pauses the banner.
     */
    public void b() {
    }

    /**
     * Resumes the banner.
     */
    public void c() {
    }
}
