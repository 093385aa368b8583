/*
 * Handles the action button of MessageDialog. When the message has an action, it first opens a
 * Play Store download for it. If the dialog carries a pair holder, it then clears user data in the
 * paired AccountFragment, refreshes that fragment's user views and dismisses the paired dialog. It
 * always closes its own dialog last.
 */
package com.zenridex.trablido.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.zenridex.trablido.data.model.Message;
import com.zenridex.trablido.ui.base.BaseDialogFragment;
import com.zenridex.trablido.ui.fragment.AccountFragment;
import com.zenridex.trablido.ui.tools.utils.AppUtils;

import java.util.Objects;

public final class MessageActionClickListener implements View.OnClickListener {

    public final MessageDialog dialog;
    public final Message message;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(dialog);
        // A null or empty action skips only the store launch; the pair handling and dismissal
        // still run.
        if (!TextUtils.isEmpty(message.getAction())) {
            AppUtils.startPlayStoreDownload(dialog.requireActivity(), message.getAction());
        }
        BaseDialogFragment.DialogPair pairHolder = dialog.pairHolder;
        if (pairHolder != null) {
            // The holder must be a FragmentDialogPair whose fragment is an AccountFragment, or
            // these casts throw ClassCastException.
            FragmentDialogPair pair = (FragmentDialogPair) pairHolder;
            AccountFragment fragment = (AccountFragment) pair.fragment;
            MessageDialog pairDialog = pair.dialog;
            // Cleared before updateUserViews so the refreshed views show the signed-out state.
            fragment.userUtils.clean();
            fragment.updateUserViews();
            pairDialog.dismiss();
        }
        // Reached on every click, after any paired dialog has been dismissed.
        dialog.dismiss();
    }

    public MessageActionClickListener(MessageDialog dialog, Message message) {
        this.dialog = dialog;
        this.message = message;
    }

}
