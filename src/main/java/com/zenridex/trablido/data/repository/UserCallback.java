package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.User;
import com.zenridex.trablido.data.response.UserResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public UserCallback(UserRepository userRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new UserResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    JSONObject json = new JSONObject(response.body());
                    UserResponse userResponse = new UserResponse();

                    if (json.has("msg") || !json.optBoolean("response", true)) {
                        userResponse.setSuccess(false);
                        if (json.has("msg")) {
                            userResponse.setMessage(json.optString("msg"));
                        } else if (!json.optBoolean("response")) {
                            userResponse.setMessage(json.optString("message"));
                        }
                    } else {
                        JSONObject user = json.has("login") ? json.getJSONObject("login").getJSONObject("dados") : json.getJSONObject("dados");

                        User userId = new User();
                        userId.setId(user.getString("ID"));
                        userId.setUsername(user.getString("user_login"));
                        userId.setEmail(user.getString("user_email"));
                        userId.setDisplayName(user.getString("display_name"));
                        userId.setDate(user.getString("description"));
                        userId.setPoints(user.optInt("pontos", 0));

                        userResponse.setMessage(json.optString("message"));
                        userResponse.setUser(userId);
                    }

                    result.postValue(userResponse);
                    return;
                }
            }
            result.postValue(new UserResponse(false));
        } catch (JSONException e) {
            result.postValue(new UserResponse(false));
        }
    }
}
