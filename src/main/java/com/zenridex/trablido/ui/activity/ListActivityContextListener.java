package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class ListActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final ListBaseActivity activity;

    public ListActivityContextListener(ListBaseActivity listBaseActivity) {
        this.activity = listBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        ListBaseActivity listBaseActivity = this.activity;
        // Repeat calls do nothing, so fields are never injected twice.
        if (listBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        listBaseActivity.injected = true;
        ((ListActivityInjector) listBaseActivity.generatedComponent()).inject((ListActivity) listBaseActivity);
    }
}
