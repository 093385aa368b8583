/*
 * Keeps the tab labels and the pager in step when a tab is selected. It reads tabTextViews, which
 * ResultCallback.onResult fills in, and currentFragment from MainActivity. Unselect and reselect
 * events change nothing.
 */
package com.zenridex.trablido;

import android.widget.TextView;

import com.zenridex.trablido.databinding.PagerBinding;
import com.zenridex.trablido.ui.base.BaseBindingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    // highlight the selected tab and move the pager to it
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        List list = this.activity.tabTextViews;
        // A null or empty list skips the highlighting but the pager still moves. Example: with
        // three views and index 1, view 1 gets bg_tab_selected and views 0 and 2 get
        // bg_tab_unselected.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < this.activity.tabTextViews.size(); i++) {
                if (i == index) {
                    ((TextView) this.activity.tabTextViews.get(i)).setBackgroundResource(R.drawable.bg_tab_selected);
                } else {
                    ((TextView) this.activity.tabTextViews.get(i)).setBackgroundResource(R.drawable.bg_tab_unselected);
                }
            }
        }
        // With no current fragment the pager is left alone; otherwise its binding must be a
        // PagerBinding or the cast throws.
        BaseBindingFragment baseBindingFragment = this.activity.currentFragment;
        if (baseBindingFragment != null) {
            ((PagerBinding) baseBindingFragment.binding).viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // do nothing
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // do nothing
    }
}
