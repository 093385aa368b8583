/*
 * Wraps a platform Dialog that holds only a ProgressBar, which screens show and dismiss around
 * their work.
 */
package com.zenridex.trablido.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while a request runs; it cannot be cancelled.
 */
public class ProgressDialog {

    public final Dialog dialog;

    public ProgressDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // With cancelable off, neither back nor a tap outside closes it, so every show needs a
        // matching dismiss.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
