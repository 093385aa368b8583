/*
 * Serves two click handlers chosen by the action code fixed at construction. Code 0 treats target
 * as a DetailsActivity and item as a Generic, and hands a DetailsGenreAdCallback to the ads
 * manager. Any other code treats target as an AppMessageDialog and item as an AppMessage, and
 * opens the message's action URL.
 */
package com.zenridex.trablido.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenridex.trablido.data.model.AppMessage;
import com.zenridex.trablido.data.model.Generic;
import com.zenridex.trablido.ui.dialog.AppMessageDialog;
import com.zenridex.trablido.ui.tools.utils.AppUtils;

public final class GenericClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    public GenericClickListener(Object target, Object item, int action) {
        this.action = action;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                Generic generic = (Generic) this.item;
                detailsActivity.adsManager.a(new DetailsGenreAdCallback(detailsActivity, generic));
                return;
            default:
                AppMessageDialog appMessageDialog = (AppMessageDialog) this.target;
                AppMessage appMessage = (AppMessage) this.item;
                // A null or empty action URL makes the click do nothing, so the dialog stays open.
                if (TextUtils.isEmpty(appMessage.getActionUrl())) {
                    return;
                }
                AppUtils.startApplicationUrl(appMessageDialog.requireActivity(), appMessage.getActionUrl());
                // A forced message keeps the dialog open after the URL is started; when isForce is
                // false, the dialog is dismissed.
                if (appMessage.isForce()) {
                    return;
                }
                appMessageDialog.dismiss();
                return;
        }
    }
}
