/*
 * Turns each ExplorerResponse into the visible state of the explorer page: a new VideoAdapter, the
 * paging controls and a scroll reset, then the view manager's result state.
 */
package com.zenridex.trablido.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.data.response.ExplorerResponse;
import com.zenridex.trablido.databinding.ExplorerFragmentBinding;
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
        ExplorerFragmentBinding binding = fragment.binding;
        // A successful but empty page counts as not found. The view manager then shows its
        // no-result state, and the old adapter stays in place.
        boolean found = response.isSuccess() && !response.getVideos().isEmpty();
        if (found) {
            binding.rvVideos.setAdapter(new VideoAdapter(response.getVideos(), false, fragment));
            binding.textBack.setVisibility(fragment.page > 1 ? View.VISIBLE : View.INVISIBLE);
            // Example: on page 1 of 3, back is hidden and next is shown; on page 3 of 3, next is
            // hidden. INVISIBLE keeps the controls' layout space.
            binding.textNext.setVisibility(fragment.page < response.getPages() ? View.VISIBLE : View.INVISIBLE);
            // Returns to the top so a new page starts at its first item.
            binding.scrollView.scrollTo(0, 0);
        }
        fragment.viewManager.showResult(found);
    }
}
