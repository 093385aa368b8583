/*
 * Observer that handles each user reload on the new-request page and then ends its loading state.
 */
package com.zenridex.trablido.ui.fragment;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.response.UserResponse;

/**
 * Keeps the user reloaded by the new-request page, with its points, and shows the points.
 */
public final class UserObserver implements Observer<UserResponse> {
    public final NewRequestFragment fragment;

    public UserObserver(NewRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(UserResponse response) {
        // On failure the stored user is kept and no message appears. hideLoading runs in both
        // cases.
        if (response.isSuccess()) {
            fragment.userUtils.setUser(response.getUser());
            // getPoints is turned into text with String.valueOf before it fills the my_points
            // format.
            fragment.showMessage(fragment.getString(R.string.my_points, String.valueOf(response.getUser().getPoints())));
        }
        fragment.viewManager.hideLoading();
    }
}
