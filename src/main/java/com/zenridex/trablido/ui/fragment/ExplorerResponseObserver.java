package com.zenridex.trablido.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.data.response.ExplorerResponse;
import com.zenridex.trablido.databinding.HomeFragmentBinding;
import com.zenridex.trablido.ui.adapter.VideoAdapter;

/**
 * Shows a page of the explorer, with back and next where there are pages before and after it.
 */
public final class ExplorerResponseObserver implements Observer<ExplorerResponse> {
    public final ExplorerFragment fragment;

    public ExplorerResponseObserver(ExplorerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ExplorerResponse response) {
        HomeFragmentBinding binding = (HomeFragmentBinding) fragment.binding;
        boolean found = response.isSuccess() && !response.getVideos().isEmpty();
        if (found) {
            binding.thirdList.setAdapter(new VideoAdapter(response.getVideos(), false, fragment));
            binding.titleView.setVisibility(fragment.page > 1 ? View.VISIBLE : View.INVISIBLE);
            binding.subtitleView.setVisibility(fragment.page < response.getPages() ? View.VISIBLE : View.INVISIBLE);
            binding.scrollView.scrollTo(0, 0);
        }
        fragment.viewManager.showResult(found);
    }
}
