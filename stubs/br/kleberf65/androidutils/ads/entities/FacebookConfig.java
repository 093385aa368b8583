/*
 * Stand-in for the ads library's Facebook ids, as the app's config callback reads them.
 */
package br.kleberf65.androidutils.ads.entities;

public class FacebookConfig {
    public final String bannerId;
    public final String interstitialId;

    public FacebookConfig(String bannerId, String interstitialId) {
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
    }
}
