/*
 * Click handler for the home page's message box. It opens the message's action through
 * AppUtils.startApplicationUrl.
 */
package com.zenridex.trablido.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zenridex.trablido.data.model.Message;
import com.zenridex.trablido.ui.tools.utils.AppUtils;

/**
 * Opens the action of the config's message box of the home page, when it has one.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final HomePageFragment fragment;

    public MessageClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Read from configUtils on every click, so it always uses the current config.
        Message message = fragment.configUtils.getConfig().getMsg();
        // TextUtils.isEmpty treats null and "" alike, so a message without an action makes the
        // click do nothing.
        if (!TextUtils.isEmpty(message.getAction())) {
            AppUtils.startApplicationUrl(fragment.requireActivity(), message.getAction());
        }
    }
}
