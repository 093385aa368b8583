package com.zenridex.trablido.ui.activity;

import android.content.Context;

// Injects the activity's dependencies once, when its context becomes available.
public class SearchActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final SearchBaseActivity activity;

    public SearchActivityContextListener(SearchBaseActivity searchBaseActivity) {
        this.activity = searchBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        SearchBaseActivity searchBaseActivity = this.activity;
        // Repeat calls do nothing, so fields are never injected twice.
        if (searchBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        searchBaseActivity.injected = true;
        ((SearchActivityInjector) searchBaseActivity.generatedComponent()).inject((SearchActivity) searchBaseActivity);
    }
}
