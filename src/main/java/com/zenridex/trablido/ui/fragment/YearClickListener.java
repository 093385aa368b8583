/*
 * Click handler for the explorer's year filter. It shows a SelectItemDialog over
 * fragment.yearFilters with the current year selected.
 */
package com.zenridex.trablido.ui.fragment;

import android.view.View;

import com.zenridex.trablido.ui.dialog.SelectItemDialog;

/**
 * Opens the year picker of the explorer; the first entry clears the year.
 */
public final class YearClickListener implements View.OnClickListener {
    public final ExplorerFragment fragment;

    public YearClickListener(ExplorerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A ClickAction with kind 0 receives the chosen index. The dialog uses the same tag as the
        // type picker.
        new SelectItemDialog(fragment.yearFilters, fragment.selectedYearIndex, new ClickAction(fragment, 0))
                .show(fragment.getParentFragmentManager(), "ExplorerFilterFragment");
    }
}
