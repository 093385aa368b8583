/*
 * Static helpers for screens. They give the app's version name and a gate that decides, from an IP
 * lookup and the cached remote config, whether the full catalog may be shown, using device checks
 * for VPN and emulator. The rest format counts and language badges and start other apps by intent,
 * falling back to the browser when no app answers.
 */
package com.zenridex.trablido.ui.tools.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenridex.trablido.data.model.IPJson;
import com.zenridex.trablido.data.model.Validation;

import java.util.Locale;

public final class AppUtils {

    public static String getAppVersionName(Context context) {
        try {
            // Reads the versionName of this app's own package. forceTrailer compares this string
            // with a configured one.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null, so callers can call equals on the result.
            return "";
        }
    }

    /**
     * Whether the full catalog may be shown to this user: the IP lookup worked, the country is
     * one of the config's, and no enabled rule (blocked IPs, blocked organizations, VPN,
     * emulator) refuses it.
     */
    public static boolean isValidUserAccess(Context context, IPJson ipJson) {
        // Needs a config already stored through ConfigUtils, because getConfig gives null before
        // that.
        Validation validation = ConfigUtils.getInstance(context).getConfig().getValidation();
        // A failed lookup, or a country code not in the list, refuses before any rule is checked.
        // The match is exact equality, so the case must agree with the config's codes.
        if (!ipJson.isSuccess() || !validation.getCountries().contains(ipJson.getCountryCode())) {
            return false;
        }
        // Each rule below applies only when its own flag is on, and the first rule that refuses
        // ends the check.
        if (validation.isIpEnabled() && validation.getIps().contains(ipJson.getIp())) {
            return false;
        }
        if (validation.isOrgEnabled()) {
            for (String org : validation.getOrgs()) {
                // Matches by substring and ignores case: a config entry "net" refuses any org name
                // that contains "Net". Locale.ROOT keeps the lowercasing the same on every device
                // locale.
                if (ipJson.getOrg().toLowerCase(Locale.ROOT).contains(org.toLowerCase(Locale.ROOT))) {
                    return false;
                }
            }
        }
        // The VPN rule looks at the device's current network, not at the IP lookup.
        if (validation.isVpnEnabled() && isVpnActive(context)) {
            return false;
        }
        // Allowed only when the emulator rule is off or the device passes the emulator test.
        return !(validation.isEmulatorEnabled() && isEmulator());
    }

    public static boolean isVpnActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the capabilities are null, and that counts as no VPN.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isEmulator() {
        // A guess from build strings: any one of the four markers flags the device as an emulator,
        // and a device with none of them passes.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("ranchu");
    }

    /**
     * True when the forced trailer is on for this version of the app: it then shows trailers only.
     */
    public static boolean forceTrailer(Context context, String versionName, boolean enabled) {
        // Both conditions must hold. A matching version name with enabled false still gives false.
        return enabled && getAppVersionName(context).equals(versionName);
    }

    /**
     * A count of views made short: 950, 12.3K, 1.5M.
     */
    public static String formatValue(String value) {
        try {
            double number = Double.parseDouble(value);
            // Below 1000 the fraction is cut off, not rounded, so "999.9" gives "999".
            if (number < 1000) {
                return String.valueOf((long) number);
            }
            // Locale.US keeps the decimal point a dot: 12345 gives "12.3K" and 1500000 gives
            // "1.5M". The unit is chosen from the raw value, so 999999 rounds up to "1000.0K".
            return number < 1_000_000 ? String.format(Locale.US, "%.1fK", number / 1000)
                    : String.format(Locale.US, "%.1fM", number / 1_000_000);
        } catch (NumberFormatException e) {
            // Text that is not a number is shown unchanged.
            return value;
        }
    }

    /**
     * The badge behind a language: dubbed in blue, subtitled in green, any other in gray.
     */
    public static Drawable getBackgroundLanguage(Context context, String lang) {
        // A null language counts as empty and so gets the gray badge. The prefix test runs on the
        // lowercased text, so "DUB" and "Dub" both count as dubbed.
        String value = lang == null ? "" : lang.toLowerCase(Locale.ROOT);
        GradientDrawable drawable = new GradientDrawable();
        // An 8 dp corner radius converted to pixels by the screen density, for example 16 px at
        // density 2.
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        drawable.setColor(value.startsWith("dub") ? Color.parseColor("#1565C0")
                : value.startsWith("leg") ? Color.parseColor("#2E7D32") : Color.parseColor("#616161"));
        return drawable;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void startApplicationUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app can open the URL, the failure is only logged and the call returns
            // normally.
            e.printStackTrace();
        }
    }

    /**
     * Opens the store page of an app, in the store app or else in the browser.
     */
    public static void startPlayStoreDownload(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The store scheme fails when no app handles it, and the store's web page opens
            // instead. If that also fails, it is only logged.
            startApplicationUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Opens the trailer in the YouTube app, or else in the browser.
     */
    public static void startYoutubeTrailer(Activity activity, String trailerId, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + trailerId));
        // The title extra is sent only with the app intent. The browser fallback below gets just
        // the id.
        intent.putExtra(Intent.EXTRA_TITLE, name);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startApplicationUrl(activity, "https://www.youtube.com/watch?v=" + trailerId);
        }
    }
}
