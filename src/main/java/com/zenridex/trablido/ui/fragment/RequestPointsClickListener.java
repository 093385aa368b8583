/*
 * Click handler on the new-request page that gates the rewarded ad behind a login.
 */
package com.zenridex.trablido.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;

/**
 * kind 1 shows the rewarded ad of the new-request page to a logged-in user.
 */
public final class RequestPointsClickListener implements View.OnClickListener {
    public final NewRequestFragment fragment;
    public final int kind;

    public RequestPointsClickListener(NewRequestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A null or empty user id means no one is logged in. In that case a centered toast asks
        // for login and no ad is shown.
        if (TextUtils.isEmpty(fragment.userUtils.getUser().getId())) {
            ToastUtils.showCenterAlert(fragment.requireContext(), fragment.getString(R.string.message_login));
        } else {
            // rewardedAd must already be set on the fragment by the time this button is clicked.
            fragment.rewardedAd.show();
        }
    }
}
