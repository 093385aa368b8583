/*
 * Reduces a JSON reply to a Boolean posted to the LiveData. The value is true only for a 2xx
 * response with a body whose "status" is exactly "success". It is false for everything else,
 * including transport failures and bodies that cannot be parsed.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

public class StatusCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public StatusCallback(RemoteRepository remoteRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(false);
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    JSONObject json = new JSONObject(response.body());
                    String status = json.optString("status");
                    // The comparison is case-sensitive, unlike IpCallback's. A missing status
                    // reads as an empty string and gives false.
                    result.postValue(status.equals("success"));
                    return;
                }
            }
            result.postValue(false);
        } catch (Exception e) {
            result.postValue(false);
        }
    }
}
