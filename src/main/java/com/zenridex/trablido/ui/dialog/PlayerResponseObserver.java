/*
 * Receives the PlayerResponse from the request started by a Mode click in OptionsDialogFragment.
 * On success it fills the dialog's list with a PlayerAdapter for that mode; on failure it shows an
 * error toast. In both cases it swaps the progress bar back out for the list.
 */
package com.zenridex.trablido.ui.dialog;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Mode;
import com.zenridex.trablido.data.response.PlayerResponse;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;

import java.util.Objects;

public final class PlayerResponseObserver implements Observer {

    public final OptionsDialogFragment dialog;
    public final Mode mode;

    @Override
    public final void onChanged(Object value) {
        // A null value would throw NullPointerException at isSuccess.
        PlayerResponse playerResponse = (PlayerResponse) value;

        Objects.requireNonNull(dialog);
        if (playerResponse.isSuccess()) {
            // PlayerAdapter is an inner class of the dialog, so it is created through the dialog
            // instance.
            dialog.binding.recyclerView.setAdapter(dialog.new PlayerAdapter(mode, playerResponse.getPlayer()));
        } else {
            String message = dialog.getString(R.string.error_to_load_player);
            ToastUtils.showMessage(dialog.requireContext(), message);
        }
        // Runs on both outcomes, undoing the loading state ItemClickDispatcher set before the
        // request.
        dialog.binding.recyclerView.setVisibility(View.VISIBLE);
        dialog.binding.progressBar.setVisibility(View.GONE);
    }

    public PlayerResponseObserver(OptionsDialogFragment dialog, Mode mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

}
