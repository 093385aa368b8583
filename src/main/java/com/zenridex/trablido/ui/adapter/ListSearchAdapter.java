/*
 * Creates one SearchVideosFragment per entry in TYPES, all with the same query, so the page count
 * is always the number of types.
 */
package com.zenridex.trablido.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenridex.trablido.ui.fragment.SearchVideosFragment;

/**
 * The search results of the app's catalog: movies, series and animes.
 */
public class ListSearchAdapter extends FragmentStateAdapter {

    public static final String[] TYPES = {"filme", "serie", "anime"};

    public final String query;

    public ListSearchAdapter(FragmentActivity activity, String query) {
        super(activity);
        this.query = query;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position picks the type: 0 is "filme", 1 is "serie" and 2 is "anime".
        return SearchVideosFragment.newInstance(query, TYPES[position]);
    }

    @Override
    public int getItemCount() {
        return TYPES.length;
    }
}
