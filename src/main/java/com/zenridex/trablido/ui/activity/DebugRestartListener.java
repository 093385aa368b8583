package com.zenridex.trablido.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Restarts from SplashActivity and closes the debug screen.
 */
public final class DebugRestartListener implements View.OnClickListener {
    public final DebugActivity activity;

    @Override
    public final void onClick(View view) {
        Activity debugActivity = this.activity;
        // Uses the application context for the Intent but calls startActivity on the activity, so
        // no new-task flag is needed.
        debugActivity.startActivity(new Intent(debugActivity.getApplicationContext(), SplashActivity.class));
        debugActivity.finish();
    }

    public DebugRestartListener(DebugActivity activity) {
        this.activity = activity;
    }
}
