/*
 * Click handler for the explorer's type filter. It loads the type names from resources and shows a
 * SelectItemDialog with the current type preselected.
 */
package com.zenridex.trablido.ui.fragment;

import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.dialog.ItemClickDispatcher;
import com.zenridex.trablido.ui.dialog.SelectItemDialog;

import java.util.Arrays;

/**
 * kind 0 opens the type picker of the explorer; the first entry clears the type.
 */
public final class ExplorerClickListener implements View.OnClickListener {
    public final ExplorerFragment fragment;
    public final int kind;

    public ExplorerClickListener(ExplorerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String[] types = fragment.getResources().getStringArray(R.array.explorer_types);
        // selectedTypeIndex marks the current choice. The chosen index goes to an
        // ItemClickDispatcher with kind 1, which also receives the same types array.
        new SelectItemDialog(Arrays.asList(types), fragment.selectedTypeIndex, new ItemClickDispatcher(fragment, types, 1))
                .show(fragment.getParentFragmentManager(), "ExplorerFilterFragment");
    }
}
