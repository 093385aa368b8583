/*
 * Shows a toast built from the app's own message layout. The two public entry points differ only
 * in gravity, and show derives the duration and offset from that gravity.
 */
package com.zenridex.trablido.ui.tools.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.zenridex.trablido.databinding.ToastMessageBinding;

/**
 * Short messages in the app's own toast view.
 */
public final class ToastUtils {

    public static void showMessage(Context context, String message) {
        show(context, message, Gravity.BOTTOM);
    }

    /**
     * A longer alert in the middle of the screen.
     */
    public static void showCenterAlert(Context context, String message) {
        show(context, message, Gravity.CENTER);
    }

    public static void show(Context context, String message, int gravity) {
        ToastMessageBinding binding = ToastMessageBinding.inflate(LayoutInflater.from(context));
        binding.messageView.setText(message);
        // The toast uses the application context, while the layout is inflated from the context
        // given.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(binding.getRoot());
        // Center gravity gives a long duration and no offset. Any other gravity gives a short
        // duration and a 120 px offset from that edge.
        toast.setDuration(gravity == Gravity.CENTER ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : 120);
        toast.show();
    }
}
