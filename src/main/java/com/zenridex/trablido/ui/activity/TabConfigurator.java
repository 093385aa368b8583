/*
 * Gives each tab the title at its position in activity.tabTitles, so that array needs at least as
 * many entries as there are pages.
 */
package com.zenridex.trablido.ui.activity;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names each tab of SearchActivity after its page.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final SearchActivity activity;

    public TabConfigurator(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(activity.tabTitles[position]);
    }
}
