/*
 * Supplies the two pages of a ViewPager2 for requests: page 0 is the new-request form and the
 * other page lists the titles already requested.
 */
package com.zenridex.trablido.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenridex.trablido.ui.fragment.NewRequestFragment;
import com.zenridex.trablido.ui.fragment.SolicitedRequestFragment;

/**
 * The request pages: a new request, and the titles already requested.
 */
public class RequestPagerAdapter extends FragmentStateAdapter {

    public RequestPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 yields the requested list, and with the count fixed at 2 that
        // is only position 1.
        return position == 0 ? new NewRequestFragment() : new SolicitedRequestFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
