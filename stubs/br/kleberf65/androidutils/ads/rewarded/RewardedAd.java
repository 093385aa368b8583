/*
 * Stand-in for the ads library's rewarded ads. An ad service is not rebuilt here: a loaded ad that
 * is shown grants its reward at once; one shown before it loaded tells the listener so.
 */
package br.kleberf65.androidutils.ads.rewarded;

public class RewardedAd implements e {
    public f listener;
    public boolean loaded;

    @Override
    public void a(f listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds() {
        loaded = true;
    }

    @Override
    public void show() {
        if (loaded) {
            loaded = false;
            listener.a();
        } else {
            listener.b();
        }
    }
}
