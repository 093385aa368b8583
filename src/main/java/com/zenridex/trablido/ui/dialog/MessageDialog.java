/*
 * Shows a Message read from the arguments under "key-message", with its title and body rendered as
 * HTML. The action button is wired to MessageActionClickListener. Injection comes from
 * HiltMessageDialogBase on attach.
 */
package com.zenridex.trablido.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenridex.trablido.data.model.Message;
import com.zenridex.trablido.databinding.MessageBinding;
import com.zenridex.trablido.ui.base.BaseDialogFragment;

public class MessageDialog extends HiltMessageDialogBase<MessageBinding> {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Null unless assigned from outside; when set, a click on the action button also clears
     * account state and closes the paired dialog.
     */
    public BaseDialogFragment.DialogPair pairHolder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Message message = (Message) (requireArguments().getSerializable("key-message"));

        binding.titleView.setText(Html.fromHtml(message.getTitle()));
        binding.messageView.setText(Html.fromHtml(message.getMessage()));
        // This dialog never hides the button, even for an empty action title.
        binding.actionButton.setText(message.getActionTitle());
        binding.actionButton.setOnClickListener(new MessageActionClickListener(this, message));
    }

    @Override
    public MessageBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return MessageBinding.inflate(inflater, container, false);
    }

}
