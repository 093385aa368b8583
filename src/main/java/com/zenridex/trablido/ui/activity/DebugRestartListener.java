/*
 * Restarts the app from the debug screen: a click opens SplashActivity and finishes the
 * DebugActivity so it leaves the back stack.
 */
package com.zenridex.trablido.ui.activity;

import android.content.Intent;
import android.view.View;

public final class DebugRestartListener implements View.OnClickListener {
    public final DebugActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SplashActivity.class));
        activity.finish();
    }

    public DebugRestartListener(DebugActivity activity) {
        this.activity = activity;
    }
}
