/*
 * Shows an AppMessage as a dialog, reading it from the arguments bundle under "key-app-message".
 * It renders the title and message as HTML, sets up an action button and applies the message's
 * cancelable flag. Fields are injected through HiltAppMessageDialogBase when the dialog attaches,
 * which happens before this view is built.
 */
package com.zenridex.trablido.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenridex.trablido.data.model.AppMessage;
import com.zenridex.trablido.databinding.MessageBinding;
import com.zenridex.trablido.ui.activity.GenericClickListener;

public class AppMessageDialog extends HiltAppMessageDialogBase<MessageBinding> {

    public static final int DEFAULT_TYPE = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws if no bundle was set. A missing key yields null, which then
        // fails with NullPointerException at getTitle.
        AppMessage appMessage = (AppMessage) (requireArguments().getSerializable("key-app-message"));

        binding.titleView.setText(Html.fromHtml(appMessage.getTitle()));
        binding.messageView.setText(Html.fromHtml(appMessage.getMessage()));
        binding.actionButton.setText(appMessage.getActionTitle());

        // Stores the cancelable flag and applies it to the dialog if it already exists
        setCancelable(appMessage.isCancelable());

        // TextUtils.isEmpty counts null as empty, so a message without an action title hides the
        // button entirely.
        binding.actionButton.setVisibility(TextUtils.isEmpty(appMessage.getActionTitle()) ? View.GONE : View.VISIBLE);
        binding.actionButton.setOnClickListener(new GenericClickListener(this, appMessage, 1));
    }

    @Override
    public MessageBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment adds the returned root view itself.
        return MessageBinding.inflate(inflater, container, false);
    }

}
