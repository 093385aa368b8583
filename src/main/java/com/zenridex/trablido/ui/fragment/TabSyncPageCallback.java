package com.zenridex.trablido.ui.fragment;

import androidx.viewpager2.widget.ViewPager2;

import com.zenridex.trablido.MainActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the activity's tab strip in step with the page shown by the pager.
 */
public class TabSyncPageCallback extends ViewPager2.OnPageChangeCallback {
    public final RequestPagerFragment fragment;

    public TabSyncPageCallback(RequestPagerFragment fragment) {
        this.fragment = fragment;
    }

    // Selects the tab matching the current page
    @Override
    public void onPageSelected(int position) {
        MainActivity activity = this.fragment.mainActivity;
        // Acts only when the positions differ, so the tab that is already selected is never
        // reselected.
        if (activity != null && activity.binding.tabLayout.getSelectedTabPosition() != position) {
            TabLayout.Tab tab = activity.binding.tabLayout.getTabAt(position);
            // getTabAt(position) may return null for a position with no tab.
            if (tab != null) tab.select();
        }
    }
}
