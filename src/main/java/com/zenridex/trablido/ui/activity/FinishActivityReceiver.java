/*
 * Finishes the activity it was built with on every broadcast it receives, without reading the
 * intent; which broadcasts reach it depends on where it is registered.
 */
package com.zenridex.trablido.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the player when the "finish_activity" broadcast comes, as from its picture-in-picture
 * window.
 */
public class FinishActivityReceiver extends BroadcastReceiver {
    public final Activity activity;

    public FinishActivityReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
