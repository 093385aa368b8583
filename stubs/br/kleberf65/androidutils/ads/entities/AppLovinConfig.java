/*
 * Stand-in for the ads library's AppLovin ids, as the app's config callback reads them.
 */
package br.kleberf65.androidutils.ads.entities;

public class AppLovinConfig {
    public final String bannerId;
    public final String interstitialId;
    public final String rewardedId;

    public AppLovinConfig(String bannerId, String interstitialId, String rewardedId) {
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardedId = rewardedId;
    }
}
