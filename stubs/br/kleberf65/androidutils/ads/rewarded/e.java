/*
 * Stand-in for the ads library's rewarded ad.
 */
package br.kleberf65.androidutils.ads.rewarded;

public interface e {
    void a(f listener);

    void loadAds();

    void show();
}
