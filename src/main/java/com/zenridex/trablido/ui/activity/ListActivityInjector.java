package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class ListActivityInjector implements androidx.activity.contextaware.b {

    public final ListBaseActivity activity;

    public ListActivityInjector(ListBaseActivity listBaseActivity) {
        this.activity = listBaseActivity;
    }

    @Override
    public void a(Context context) {
        ListBaseActivity listBaseActivity = this.activity;
        // Repeat calls do nothing, so fields are never injected twice.
        if (listBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        listBaseActivity.injected = true;
        ((ListActionCallback) listBaseActivity.c()).applyToList((ListActivity) listBaseActivity);
    }
}
