/*
 * Maps the reply to a points request onto a PointsResponse and posts it to the given LiveData. A
 * transport failure, a non-2xx status, an empty body or JSON that cannot be parsed all post a
 * response with success false.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.response.PointsResponse;

import org.json.JSONObject;

/**
 * Reads the answer to a points change: "success", the server's "message" and the user's
 * "points" after it.
 */
public class RequestPointsCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public RequestPointsCallback(UserRepository userRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new PointsResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());
                // Here success comes from the body. A 2xx reply without success true still posts
                // as failed, but it carries its message and points.
                PointsResponse pointsResponse = new PointsResponse(json.optBoolean("success", false));
                pointsResponse.setMessage(json.optString("message"));
                // A missing or non-numeric points value reads as 0.
                pointsResponse.setPoints(json.optInt("points", 0));
                result.postValue(pointsResponse);
            } else {
                result.postValue(new PointsResponse(false));
            }
        } catch (Exception e) {
            result.postValue(new PointsResponse(false));
        }
    }
}
