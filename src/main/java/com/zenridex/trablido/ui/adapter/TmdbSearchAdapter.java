/*
 * Builds one TmdbFragment page for each entry of TYPES. Each page gets the same query and its own
 * type through its arguments bundle.
 */
package com.zenridex.trablido.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenridex.trablido.ui.fragment.TmdbFragment;

/**
 * The TMDB results of a query: movies and series.
 */
public class TmdbSearchAdapter extends FragmentStateAdapter {

    /**
     * Pages follow this array's order: position 0 searches "movie" and position 1 searches "tv".
     * getItemCount reads the array's length, so adding a type adds a page.
     */
    public static final String[] TYPES = {"movie", "tv"};

    public final String query;

    public TmdbSearchAdapter(FragmentActivity activity, String query) {
        super(activity);
        this.query = query;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // The fragment gets the query and type through these argument keys, so renaming a key
        // needs the same change where the fragment reads it.
        args.putString("key-search-query", query);
        args.putString("key-search-type", TYPES[position]);
        TmdbFragment fragment = new TmdbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return TYPES.length;
    }
}
