/*
 * Stand-in for the ads library's config entity (br.kleberf65.androidutils, not served by any
 * registry). It holds what the app's config callback reads from the config API; no ad network is
 * behind it.
 */
package br.kleberf65.androidutils.ads.entities;

public class b {
    /**
     * Ad networks in the order of their type codes: 1 is admob, 3 pangle, 4 applovin.
     */
    public static final String[] TYPES = {"", "admob", "unity", "pangle", "applovin", "facebook"};

    public AdmobConfig admob;
    public PangleConfig pangle;
    public UnityConfig unity;
    public AppLovinConfig appLovin;
    public FacebookConfig facebook;
    public String[] adsAvailable = new String[0];
    public String[] devicesIds = new String[0];
    public int delayMilliseconds;
    public int saltClickNumber;
    public boolean fromClick;
    public boolean fromTimer;
    public boolean debugMode;
    public int adsType;
    public int rewardedType;

    /**
     * The type code of a network name, case-insensitive; an unknown name gives the last code.
     */
    public static int typeOf(String name) {
        for (int i = 1; i < TYPES.length; i++) {
            if (TYPES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return TYPES.length - 1;
    }
}
