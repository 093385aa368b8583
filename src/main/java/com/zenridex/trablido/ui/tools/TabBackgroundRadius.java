/*
 * Replaces each tab's view with a centered TextView that carries the tab's text and the strip's
 * text colors. The background drawable depends on whether the tab is selected at the moment of the
 * call. The views go to Result in tab order, so index i belongs to tab i.
 */
package com.zenridex.trablido.ui.tools;

import android.view.Gravity;
import android.widget.TextView;

import com.zenridex.trablido.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each tab of a strip a rounded background of its own, the selected one highlighted, and
 * hands the tabs' text views to the result.
 */
public class TabBackgroundRadius {

    public interface Result {
        void onResult(List list);
    }

    public final Result result;

    public TabBackgroundRadius(Result result) {
        this.result = result;
    }

    public void execute(TabLayout tabLayout) {
        List<TextView> views = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView view = new TextView(tabLayout.getContext());
            view.setText(tab.getText());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(tabLayout.getTabTextColors());
            // The background is picked only once, here. A later change of selection does not
            // update it unless the caller does.
            view.setBackgroundResource(tab.isSelected() ? R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);
            tab.setCustomView(view);
            views.add(view);
        }
        // Called once, after every tab is done. A strip with no tabs gives an empty list.
        result.onResult(views);
    }
}
