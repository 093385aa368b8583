/*
 * Opens an email to the config's support address from the debug screen. A click gathers the SDK
 * level, the app version and a readable device name. It then builds a mailto URI whose body
 * carries these values and the activity's error text. The device name is looked up in a
 * SharedPreferences cache, then in DeviceDatabase, then built from Build fields. If no market name
 * is found, it falls back to the model with each word capitalized.
 */
package com.zenridex.trablido.ui.activity;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.tools.utils.AppUtils;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.jaredrummler.android.device.DeviceDatabase;
import com.jaredrummler.android.device.DeviceName;

import org.json.JSONException;
import org.json.JSONObject;

public final class SupportEmailClickListener implements View.OnClickListener {
    public final DebugActivity activity;

    @Override
    public final void onClick(View view) {
        DebugActivity debugActivity = this.activity;

        String email = ConfigUtils.getInstance(debugActivity).getConfig().getEmailSupport();
        String app_version = AppUtils.getAppVersionName(debugActivity);
        String android_version = String.valueOf(Build.VERSION.SDK_INT);
        String codename = Build.DEVICE;
        String model = Build.MODEL;

        // Fallback name: the model with the first letter of every word in upper case
        String capitalizedModel;
        // An empty or null model is kept as it is.
        if (TextUtils.isEmpty(model)) {
            capitalizedModel = model;
        } else {
            char[] chars = model.toCharArray();
            StringBuilder builder = new StringBuilder();
            // The flag waits for the next letter, not the next character. For example, "pixel
            // 7pro" becomes "Pixel 7Pro": the digit is copied while the flag stays set, and the p
            // after it is capitalized.
            boolean capitalizeNext = true;
            for (char ch : chars) {
                if (capitalizeNext && Character.isLetter(ch)) {
                    builder.append(Character.toUpperCase(ch));
                    capitalizeNext = false;
                } else {
                    if (Character.isWhitespace(ch)) {
                        capitalizeNext = true;
                    }
                    builder.append(ch);
                }
            }
            capitalizedModel = builder.toString();
        }

        Context context;
        try {
            // The Application is reached by reflection on framework classes, trying
            // ActivityThread.currentApplication first and AppGlobals.getInitialApplication second.
            // If both throw, the click ends with a RuntimeException.
            context = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            try {
                context = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null, (Object[]) null);
            } catch (Exception e1) {
                throw new RuntimeException("DeviceName must be initialized before usage.");
            }
        }

        // Device info is cached as JSON, then looked up in the device database, then built from Build
        SharedPreferences preferences = context.getSharedPreferences("device_names", Context.MODE_PRIVATE);
        // The cache key joins codename and model with a colon, giving each device its own entry.
        String key = String.format("%s:%s", codename, model);
        String savedJson = preferences.getString(key, null);
        DeviceName.DeviceInfo deviceInfo;
        // Labelled block: each break leaves it once deviceInfo is set. Reaching the end means both
        // the cache and the database missed, so the Build fallback runs.
        lookup:
        {
            if (savedJson != null) {
                try {
                    JSONObject json = new JSONObject(savedJson);
                    deviceInfo = new DeviceName.DeviceInfo(json.optString("manufacturer", null),
                            json.optString("market_name", null), json.optString("codename", null), json.optString("model", null));
                    break lookup;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // try-with-resources closes the database on every exit, including the break.
            try (DeviceDatabase database = new DeviceDatabase(context)) {
                deviceInfo = database.queryToDevice(codename, model);
                if (deviceInfo != null) {
                    JSONObject json = new JSONObject();
                    json.put("manufacturer", deviceInfo.manufacturer);
                    json.put("codename", deviceInfo.codename);
                    json.put("model", deviceInfo.model);
                    json.put("market_name", deviceInfo.marketName);
                    SharedPreferences.Editor editor = preferences.edit();
                    // A database hit is cached as JSON so later clicks skip the query. apply
                    // writes it in the background.
                    editor.putString(key, json.toString());
                    editor.apply();
                    break lookup;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the values are the device's own, the manufacturer is known and the codename
            // also serves as the market name. Otherwise only codename and model are kept, and
            // marketName stays null.
            if (codename.equals(Build.DEVICE) && Build.MODEL.equals(model)) {
                deviceInfo = new DeviceName.DeviceInfo(Build.MANUFACTURER, codename, codename, model);
            } else {
                deviceInfo = new DeviceName.DeviceInfo(null, null, codename, model);
            }
        }
        String marketName = deviceInfo.marketName;
        // A null market name falls back to the capitalized model.
        String deviceName = marketName != null ? marketName : capitalizedModel;

        try{
            // The subject and the body go through Uri.encode; the address is inserted as it is.
            Uri mailUri = Uri.parse("mailto:"+email+
                    "?subject="+Uri.encode(debugActivity.getString(R.string.email_support_subject))+"" +
                    "&body="+Uri.encode(" Descreva o problema aqui... \n\n " +
                    "SDK_VERSION: "+android_version+"\n " +
                    "APP_VERSION: "+app_version+"\n " +
                    "DEVICE MODEL: "+deviceName+"\n\n " +
                    "Erro:"+debugActivity.getErrorText()));
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the chooser
            // lets the user pick one.
            Intent intent = new Intent(Intent.ACTION_SENDTO);

            intent.setData(mailUri);

            debugActivity.startActivity(Intent.createChooser(intent, debugActivity.getString(R.string.email_support_send_by)));
        }catch (ActivityNotFoundException e){
            // When no app can handle the chooser, the failure is only logged and the click does
            // nothing.
            e.printStackTrace();
        }
    }

    public SupportEmailClickListener(DebugActivity activity) {
        this.activity = activity;
    }
}
