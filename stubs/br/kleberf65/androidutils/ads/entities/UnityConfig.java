/*
 * Stand-in for the ads library's Unity ids, as the app's config callback reads them.
 */
package br.kleberf65.androidutils.ads.entities;

public class UnityConfig {
    public final String gameId;
    public final String bannerId;
    public final String interstitialId;

    public UnityConfig(String gameId, String bannerId, String interstitialId) {
        this.gameId = gameId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
    }
}
