/*
 * Stand-in for the ads library's Pangle ids, as the app's config callback reads them.
 */
package br.kleberf65.androidutils.ads.entities;

public class PangleConfig {
    public final String appId;
    public final String bannerId;
    public final String interstitialId;
    public final String rewardedId;

    public PangleConfig(String appId, String bannerId, String interstitialId, String rewardedId) {
        this.appId = appId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardedId = rewardedId;
    }
}
