/*
 * Acts both as the receiver of TabBackgroundRadius's views and as the tab selection listener. The
 * two roles share state only through activity.tabViews.
 */
package com.zenridex.trablido.ui.activity;

import android.widget.TextView;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.tools.TabBackgroundRadius;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Keeps the tab backgrounds of SearchActivity in step with the selected tab, once
 * TabBackgroundRadius has handed over the tabs' views.
 */
public final class TabChangeListener implements TabLayout.OnTabSelectedListener, TabBackgroundRadius.Result {
    public final SearchActivity activity;

    public TabChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List list) {
        // The list is stored as given. onTabSelected reads it, so it must arrive before the first
        // selection.
        activity.tabViews = list;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        for (int i = 0; i < activity.tabViews.size(); i++) {
            TextView view = activity.tabViews.get(i);
            // Example: selecting position 1 of three tabs gives view 1 the selected background and
            // views 0 and 2 the unselected one.
            view.setBackgroundResource(i == tab.getPosition() ? R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
