/*
 * Hosts the request pages in a ViewPager2 and keeps the main activity's tab bar matched to the
 * page shown. onAttach stores the host as mainActivity and records this fragment as its current
 * fragment. setupViews then installs RequestPagerAdapter and a TabSyncPageCallback, which reads
 * mainActivity on each page change.
 */
package com.zenridex.trablido.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.databinding.PagerBinding;
import com.zenridex.trablido.ui.adapter.RequestPagerAdapter;
import com.zenridex.trablido.ui.base.BaseBindingFragment;

public class RequestPagerFragment extends BaseBindingFragment<PagerBinding> {
    public MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host is not a MainActivity, the cast fails and the error is only printed. In
            // that case mainActivity and currentFragment are not set, and the page callback checks
            // mainActivity for null.
            this.mainActivity = (MainActivity) context;
            this.mainActivity.currentFragment = this;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        binding.viewPager.setAdapter(new RequestPagerAdapter(this.requireActivity()));
        // Registers the page callback with the pager
        this.binding.viewPager.registerOnPageChangeCallback(new TabSyncPageCallback(this));
    }

    @Override
    public PagerBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_request, container, false);
        ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_pager2);
        if (viewPager != null)
            return new PagerBinding((RelativeLayout) view, viewPager);

        // Reached only when view_pager2 is missing from fragment_request; the message names that
        // id.
        String missingId = view.getResources().getResourceName(R.id.view_pager2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
