/*
 * Click handler on the home page that opens ListActivity, titled with the latest-episodes string.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.activity.ListActivity;

/**
 * kind 1 opens the list of all the latest episodes.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final HomePageFragment fragment;
    public final int kind;

    public NavigationClickListener(HomePageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("key-list-title", fragment.getString(R.string.latest_episodes));
        // The title and the episodes flag travel as extras under "key-list-title" and
        // "key-list-episodes". ListActivity has to read them by those same keys.
        bundle.putBoolean("key-list-episodes", true);
        fragment.openActivity(bundle, ListActivity.class);
    }
}
