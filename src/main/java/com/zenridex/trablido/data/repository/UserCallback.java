/*
 * Turns a user JSON reply into a UserResponse. A body flagged as an error yields success false
 * with the server's message. Otherwise the user record is read from "dados", and the top-level
 * "message" is kept alongside the User. A transport failure, a non-2xx status, a null body or a
 * JSONException posts UserResponse(false).
 */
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

                    // A body counts as an error when it has any "msg" key or has "response"
                    // explicitly false, since a missing "response" counts as true. For example,
                    // {"msg":"x"} gives message x, and {"response":false,"message":"y"} gives
                    // message y. When both keys are present, "msg" wins.
                    if (json.has("msg") || !json.optBoolean("response", true)) {
                        userResponse.setSuccess(false);
                        if (json.has("msg")) {
                            userResponse.setMessage(json.optString("msg"));
                        } else if (!json.optBoolean("response")) {
                            userResponse.setMessage(json.optString("message"));
                        }
                    } else {
                        // Both {"login":{"dados":{...}}} and a top-level {"dados":{...}} are
                        // accepted.
                        JSONObject data = json.has("login") ? json.getJSONObject("login").getJSONObject("dados") : json.getJSONObject("dados");

                        User user = new User();
                        // These five strings are required, and a missing one throws and fails the
                        // whole reply. pontos defaults to 0. The "description" value is the one
                        // passed to setDate.
                        user.setId(data.getString("ID"));
                        user.setUsername(data.getString("user_login"));
                        user.setEmail(data.getString("user_email"));
                        user.setDisplayName(data.getString("display_name"));
                        user.setDate(data.getString("description"));
                        user.setPoints(data.optInt("pontos", 0));

                        userResponse.setMessage(json.optString("message"));
                        userResponse.setUser(user);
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
