/*
 * Stand-in for the ads library's Admob ids, as the app's config callback reads them.
 */
package br.kleberf65.androidutils.ads.entities;

public class AdmobConfig {
    public final String bannerId;
    public final String interstitialId;
    public final int nativeType;

    public AdmobConfig(String bannerId, String interstitialId, int nativeType) {
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.nativeType = nativeType;
    }
}
