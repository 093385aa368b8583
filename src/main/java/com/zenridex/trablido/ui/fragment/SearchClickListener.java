/*
 * Runs a search from NewRequestFragment's search box: it reads the text, always hides the
 * keyboard, then either shows an empty-query message or opens SearchActivity with the query and
 * clears the box.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.activity.SearchActivity;
import com.zenridex.trablido.ui.tools.utils.AppUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final NewRequestFragment fragment;
    
    public SearchClickListener(NewRequestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        var query = fragment.binding.searchView.getText().toString();
        AppUtils.hideKeyboard(fragment.requireActivity());
        
        // TextUtils.isEmpty is true only for null or zero length, so a query of just spaces is
        // searched as typed.
        if (TextUtils.isEmpty(query)) {
            fragment.showMessage(fragment.getString(R.string.query_empty));
        }
        else {
            var bundle = new Bundle();
            bundle.putString("key-list-title", fragment.getString(R.string.results));
            bundle.putString("key-list-query", query);
            bundle.putBoolean("key-from-tmdb", true);
            fragment.openActivity(bundle, SearchActivity.class);
            // Cleared after the query is already in the bundle.
            fragment.binding.searchView.setText("");
        }
    }
}
