package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class ListActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final ListBaseActivity activity;

    public ListActivityInjector(ListBaseActivity listBaseActivity) {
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
        ((ListActionCallback) listBaseActivity.generatedComponent()).applyToList((ListActivity) listBaseActivity);
    }
}
