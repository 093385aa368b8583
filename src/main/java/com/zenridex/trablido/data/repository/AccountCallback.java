/*
 * Parses an account body into an AccountResponse holding points, favourites, the user's list and
 * viewed items, then posts it to the LiveData. A transport failure posts AccountResponse(false).
 * Otherwise exactly one response is posted, marked unsuccessful on a non-2xx status, a null body
 * or a JSONException.
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.response.AccountResponse;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public AccountCallback(UserRepository userRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new AccountResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        AccountResponse accountResponse = new AccountResponse();

        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());

                // "pontos" is optional and defaults to 0 when absent.
                accountResponse.setMyPoints(json.optInt("pontos", 0));

                // "favoritos", "lista" and "vistos" may each arrive as an object or an array, and
                // instanceof picks the matching JSONUtils overload. json.get throws when a key is
                // missing, so all three keys are required.
                if (json.get("favoritos") instanceof JSONObject) {
                    final JSONObject favorites = json.getJSONObject("favoritos");
                    accountResponse.setFavorites(JSONUtils.getListVideos(favorites));
                } else {
                    final JSONArray favorites = json.getJSONArray("favoritos");
                    accountResponse.setFavorites(JSONUtils.getListVideos(favorites));
                }

                if (json.get("lista") instanceof JSONObject) {
                    final JSONObject myList = json.getJSONObject("lista");
                    accountResponse.setMyList(JSONUtils.getListVideos(myList));
                } else {
                    final JSONArray myList = json.getJSONArray("lista");
                    accountResponse.setMyList(JSONUtils.getListVideos(myList));
                }

                if (json.get("vistos") instanceof JSONObject) {
                    final JSONObject viewed = json.getJSONObject("vistos");
                    accountResponse.setViewed(JSONUtils.getViewedVideos(viewed));
                } else {
                    final JSONArray viewed = json.getJSONArray("vistos");
                    accountResponse.setViewed(JSONUtils.getViewedVideos(viewed));
                }
            } else {
                accountResponse.setSuccess(false);
            }
        } catch (JSONException e) {
            // Fields set before the exception stay on the object that is still posted below. Only
            // the success flag marks it unsuccessful.
            accountResponse.setSuccess(false);
        }

        result.postValue(accountResponse);
    }
}
