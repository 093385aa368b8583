package com.zenridex.trablido;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final SearchView searchView;

    public SearchViewFocusListener(MainActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // collapse the search item and clear the query once the search view loses focus
        if (!hasFocus) {
            this.activity.searchMenuItem.collapseActionView();
            // Passing false clears the query without submitting the empty string.
            this.searchView.setQuery("", false);
        }
    }
}
