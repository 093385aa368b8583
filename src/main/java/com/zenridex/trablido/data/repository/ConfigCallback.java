/*
 * Turns the config body into a ConfigResponse posted to a LiveData. onResponse builds a Config
 * from the top-level flags, a Validation from "validation", a Message from "msg", an Ads bundle
 * from "ads" and two AppMessage objects, and attaches them all to the Config just before posting.
 * An unsuccessful status, a null body, any exception while parsing or a transport failure each end
 * in ConfigResponse(false). Each call therefore posts exactly one value.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import br.kleberf65.androidutils.ads.entities.AdmobConfig;
import br.kleberf65.androidutils.ads.entities.Ads;
import br.kleberf65.androidutils.ads.entities.FacebookConfig;
import br.kleberf65.androidutils.ads.entities.PangleConfig;
import br.kleberf65.androidutils.ads.entities.UnityConfig;

import com.zenridex.trablido.data.model.AppMessage;
import com.zenridex.trablido.data.model.Config;
import com.zenridex.trablido.data.model.Message;
import com.zenridex.trablido.data.model.Validation;
import com.zenridex.trablido.data.response.ConfigResponse;
import br.kleberf65.androidutils.ads.entities.AppLovinConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigCallback implements retrofit2.Callback<String> {

    /**
     * This LiveData has a raw type, so observers must cast the posted value to ConfigResponse.
     * postValue hands the value to the main thread, so this callback may run on any thread.
     */
    public final MutableLiveData result;

    public ConfigCallback(AppRepository appRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // On a transport failure, observers still receive a value, flagged unsuccessful, instead
        // of nothing.
        result.postValue(new ConfigResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    JSONObject json = new JSONObject(response.body());
                    ConfigResponse configResponse = new ConfigResponse();

                    Config config = new Config();
                    // The optX calls make these keys optional. For example, a body without
                    // "requestsEnabled" leaves requests on, one without "blurEnabled" leaves blur
                    // off, and emailSupport falls back to optString's empty string.
                    config.setEmailSupport(json.optString("emailSupport"));
                    config.setBlurEnabled(json.optBoolean("blurEnabled", false));
                    config.setServer2Enabled(json.optBoolean("server2Enabled", false));
                    config.setRequestsEnabled(json.optBoolean("requestsEnabled", true));
                    config.setTmdbBlocksEnabled(json.optBoolean("tmdbBlocksEnabled", false));
                    config.setPipEnabled(json.optBoolean("pipEnabled", true));
                    config.setRequestMessage(json.optString("requestMessage", ""));

                    ArrayList<String> tmdbBlocks = new ArrayList<>();
                    // tmdbBlocks is required: getJSONArray throws when the key is missing or is
                    // not an array, which lands in the catch and fails the whole config.
                    JSONArray tmdbBlocksAr = json.getJSONArray("tmdbBlocks");
                    for (int i = 0; i < tmdbBlocksAr.length(); i++) {
                        tmdbBlocks.add(tmdbBlocksAr.getString(i));
                    }
                    config.setTmdbBlocks(tmdbBlocks);

                    Validation validation = new Validation();
                    // The "validation" object and its "ips" and "countries" arrays are required.
                    // "orgs" is read only when present, otherwise the org list stays as Validation
                    // built it.
                    JSONObject jsonValidation = json.getJSONObject("validation");

                    JSONArray array = jsonValidation.getJSONArray("ips");
                    for (int i = 0; i < array.length(); i++) {
                        String ip = array.getString(i);
                        validation.getIps().add(ip);
                    }
                    array = jsonValidation.getJSONArray("countries");
                    for (int i = 0; i < array.length(); i++) {
                        String country = array.getString(i);
                        validation.getCountries().add(country);
                    }
                    if (jsonValidation.has("orgs")) {
                        array = jsonValidation.getJSONArray("orgs");
                        for (int i = 0; i < array.length(); i++) {
                            String org = array.getString(i);
                            validation.getOrgs().add(org);
                        }
                    }
                    // These are the defaults when a key is absent: 4 tries, a 3000 delay, every
                    // check flag off, home and details ads on, and bottom ads off.
                    validation.setTryCount(jsonValidation.optInt("tryCount", 4));
                    validation.setDelayTryLoading(jsonValidation.optLong("delayTryLoading", 3000L));
                    validation.setIpEnabled(jsonValidation.optBoolean("ipEnabled", false));
                    validation.setVpnEnabled(jsonValidation.optBoolean("vpnEnabled", false));
                    validation.setEmulatorEnabled(jsonValidation.optBoolean("emulatorEnabled", false));
                    validation.setOrgEnabled(jsonValidation.optBoolean("orgEnabled", false));
                    validation.setForceTrailerEnabled(jsonValidation.optBoolean("forceTrailerEnabled", false));
                    validation.setAdsHomeEnabled(jsonValidation.optBoolean("adsHomeEnabled", true));
                    validation.setAdsDetailsEnabled(jsonValidation.optBoolean("adsDetailsEnabled", true));
                    validation.setAdsBottomEnabled(jsonValidation.optBoolean("adsBottomEnabled", false));
                    validation.setForceTrailerVersionName(jsonValidation.optString("forceTrailerVersionName", "1.10"));

                    Ads ads = new Ads();

                    // "msg" must exist, but all its fields are optional. "enabled" defaults to
                    // false, so a missing flag keeps the dialog disabled.
                    JSONObject msg = json.getJSONObject("msg");
                    Message dialogMessage = new Message();
                    dialogMessage.setTitle(msg.optString("title"));
                    dialogMessage.setMessage(msg.optString("message"));
                    dialogMessage.setAction(msg.optString("action"));
                    dialogMessage.setEnabled(msg.optBoolean("enabled"));

                    // "ads" and its "admob" object are required even in debug mode, because admob
                    // is fetched before debugMode is checked.
                    JSONObject jsonAds = json.getJSONObject("ads");
                    JSONObject admob = jsonAds.getJSONObject("admob");

                    boolean debugAds = jsonAds.optBoolean("debugMode", false);
                    String bannerAdmob, interstitialAdmob;

                    // When debugMode is true, fixed built-in AdMob and Pangle ids replace the
                    // server-supplied ones. debugMode itself defaults to false.
                    if (debugAds) {
                        bannerAdmob = "ca-app-pub-3940256099942544/6300978111";
                        interstitialAdmob = "ca-app-pub-3940256099942544/1033173712";
                    } else {
                        bannerAdmob = admob.optString("bannerId");
                        interstitialAdmob = admob.optString("interstitialId");
                    }

                    ads.admob = new AdmobConfig(bannerAdmob, interstitialAdmob, 0);

                    // Pangle is the only ad network block that may be absent. Without it,
                    // ads.pangle is not assigned here.
                    if (jsonAds.has("pangle")) {
                        JSONObject pangle = jsonAds.getJSONObject("pangle");
                        String appId, bannerId, interstitialId, rewardedId;
                        if (debugAds) {
                            appId = "8025677";
                            bannerId = "980099802";
                            interstitialId = "980088188";
                            rewardedId = "980088192";
                        } else {
                            appId = pangle.optString("appId");
                            bannerId = pangle.optString("bannerId");
                            interstitialId = pangle.optString("interstitialId");
                            rewardedId = pangle.optString("rewardedId");
                        }
                        ads.pangle = new PangleConfig(appId, bannerId, interstitialId, rewardedId);
                    }

                    // The unity, appLovin, facebook and appodeal objects are all required, so a
                    // config lacking any one of them fails as a whole.
                    JSONObject unity = jsonAds.getJSONObject("unity");
                    ads.unity = new UnityConfig(unity.optString("gameId"), unity.optString("bannerId"), unity.optString("interstitialId"));

                    final JSONObject applovin = jsonAds.getJSONObject("appLovin");
                    ads.appLovin = new AppLovinConfig(
                            applovin.optString("bannerId"),
                            applovin.optString("interstitialId"),
                            applovin.optString("rewardedId")
                    );

                    JSONObject facebook = jsonAds.getJSONObject("facebook");
                    ads.facebook = new FacebookConfig(facebook.optString("bannerId"), facebook.optString("interstitialId"));

                    JSONObject appodeal = jsonAds.getJSONObject("appodeal");
                    appodeal.optString("appKey");

                    // Optional string lists are copied element by element into arrays of the same
                    // length. When a key is absent, that Ads field is left as it was.
                    if (jsonAds.has("adsAvailable")) {
                        final JSONArray adsAvailable = jsonAds.getJSONArray("adsAvailable");
                        String[] entries = new String[adsAvailable.length()];
                        for (int i = 0; i < adsAvailable.length(); i++) {
                            String ad = adsAvailable.getString(i);
                            entries[i] = ad;
                        }
                        ads.adsAvailable = entries;
                    }

                    if (jsonAds.has("devicesIds")) {
                        final JSONArray devicesIds = jsonAds.getJSONArray("devicesIds");
                        String[] entries = new String[devicesIds.length()];
                        for (int i = 0; i < devicesIds.length(); i++) {
                            String ad = devicesIds.getString(i);
                            entries[i] = ad;
                        }
                        ads.devicesIds = entries;
                    }

                    // delayMilliseconds and saltClickNumber are required integers, and getInt
                    // throws when either is missing or not numeric. fromClick and fromTimer
                    // default to false.
                    ads.delayMilliseconds = jsonAds.getInt("delayMilliseconds");
                    ads.saltClickNumber = jsonAds.getInt("saltClickNumber");
                    ads.fromClick = jsonAds.optBoolean("fromClick");
                    ads.fromTimer = jsonAds.optBoolean("fromTimer");
                    ads.debugMode = debugAds;

                    // A missing adsType passes optString's empty string to Ads.typeOf.
                    ads.adsType = Ads.typeOf(jsonAds.optString("adsType"));

                    // rewardedType keeps the value 5 unless the key exists. When it exists, its
                    // name goes through Ads.typeOf like adsType.
                    ads.rewardedType = 5;
                    if (jsonAds.has("rewardedType")) {
                        ads.rewardedType = Ads.typeOf(jsonAds.optString("rewardedType"));
                    }

                    // appMessage is required. cancelable, force and update default to false, so a
                    // bare object yields a message that is neither forced nor cancelable.
                    JSONObject jsonMessage = json.getJSONObject("appMessage");
                    AppMessage appMessage = new AppMessage();
                    appMessage.setTitle(jsonMessage.optString("title"));
                    appMessage.setMessage(jsonMessage.optString("message"));
                    appMessage.setActionUrl(jsonMessage.optString("actionUrl"));
                    appMessage.setActionTitle(jsonMessage.optString("actionTitle"));
                    appMessage.setNewVersion(jsonMessage.optString("newVersion"));
                    appMessage.setCancelable(jsonMessage.optBoolean("cancelable", false));
                    appMessage.setForce(jsonMessage.optBoolean("force", false));
                    appMessage.setUpdate(jsonMessage.optBoolean("update", false));

                    // playerMessage is required, but only its title, message and action fields are
                    // read. Its flags stay as AppMessage built them.
                    JSONObject jsonPlayerMessage = json.getJSONObject("playerMessage");
                    AppMessage playerMessage = new AppMessage();
                    playerMessage.setTitle(jsonPlayerMessage.optString("title"));
                    playerMessage.setMessage(jsonPlayerMessage.optString("message"));
                    playerMessage.setActionUrl(jsonPlayerMessage.optString("actionUrl"));
                    playerMessage.setActionTitle(jsonPlayerMessage.optString("actionTitle"));

                    // The parts are attached only after every section has parsed, and on any throw
                    // nothing built so far is posted.
                    config.setMsg(dialogMessage);
                    config.setAds(ads);
                    config.setAppMessage(appMessage);
                    config.setPlayerMessage(playerMessage);
                    config.setValidation(validation);

                    configResponse.setConfig(config);

                    result.postValue(configResponse);
                    return;
                }
            }
            // Reached on a non-2xx status or a null body.
            result.postValue(new ConfigResponse(false));
        } catch (Exception e) {
            // Catches any Exception, not just JSONException, so runtime errors from the model
            // classes also end as an unsuccessful response.
            result.postValue(new ConfigResponse(false));
        }
    }
}
