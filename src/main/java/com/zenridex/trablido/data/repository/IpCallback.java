/*
 * Reads an IP lookup JSON body into an IPJson and posts it. Only a body whose "status" equals
 * "success" in any letter case gets the success flag, country code, IP (taken from "query") and
 * org. Every other outcome posts an IPJson left exactly as constructed.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.IPJson;

import org.json.JSONObject;

public class IpCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public IpCallback(AppRepository appRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new IPJson());
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());
                IPJson ipJson = new IPJson();
                // For example, {"status":"fail"} still posts a value, but success is never set to
                // true on it.
                if (json.optString("status").equalsIgnoreCase("success")) {
                    ipJson.setSuccess(true);
                    ipJson.setCountryCode(json.optString("countryCode"));
                    ipJson.setIp(json.optString("query"));
                    ipJson.setOrg(json.optString("org"));
                }
                result.postValue(ipJson);
            } else {
                result.postValue(new IPJson());
            }
        } catch (Exception e) {
            result.postValue(new IPJson());
        }
    }
}
