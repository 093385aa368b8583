/*
 * Dispatches a click by the action code given at construction. Code 0 records the current video of
 * a DetailsActivity as a recent item and starts playback. Any other code asks the AccountFragment
 * user to confirm leaving the account through a MessageDialog. Each branch casts the target
 * unchecked, so the code and the target type must agree.
 */
package com.zenridex.trablido.ui.activity;

import android.os.Bundle;
import android.view.View;


import com.zenridex.trablido.R;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.data.model.Message;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.ui.dialog.FragmentDialogPair;
import com.zenridex.trablido.ui.dialog.MessageDialog;
import com.zenridex.trablido.ui.fragment.AccountFragment;

public final class PlayOrExitClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PlayOrExitClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                // The recent entry is saved before startAction runs, so it is already recorded if
                // starting playback throws.
                detailsActivity.recentsViewModel.save(Recent.fromVideo(detailsActivity.video));
                detailsActivity.startAction(ActionType.PLAY);
                return;
            default:
                AccountFragment accountFragment = (AccountFragment) this.target;
                Message message = new Message();
                message.setTitle(accountFragment.getString(R.string.exit));
                message.setMessage(accountFragment.getString(R.string.confirm_exit_account));
                message.setActionTitle(accountFragment.getString(R.string.exit));
                Bundle bundle = new Bundle();
                bundle.putSerializable("key-message", message);
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setArguments(bundle);
                // The pair links the dialog back to the fragment that opened it; it is set before
                // show so the dialog has it once displayed.
                messageDialog.pairHolder = new FragmentDialogPair(accountFragment, messageDialog);
                messageDialog.show(accountFragment.getParentFragmentManager(), "MessageDialogFragment");
                return;
        }
    }
}
