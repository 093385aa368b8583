/*
 * Opens the message's action URL through AppUtils, using the player activity as the context.
 */
package com.zenridex.trablido.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenridex.trablido.data.model.AppMessage;
import com.zenridex.trablido.ui.tools.utils.AppUtils;

/**
 * The action of the player's message: opens its URL.
 */
public final class PlayerMessageListener implements View.OnClickListener {
    public final ExoPlayerActivity activity;
    public final AppMessage message;
    public final int kind;

    public PlayerMessageListener(ExoPlayerActivity activity, AppMessage message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A null or empty URL makes the click do nothing.
        if (!TextUtils.isEmpty(message.getActionUrl())) {
            AppUtils.startApplicationUrl(activity, message.getActionUrl());
        }
    }
}
