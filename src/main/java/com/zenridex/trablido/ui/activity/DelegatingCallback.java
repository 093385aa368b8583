/*
 * Routes two unrelated callbacks through one object. As a LiveData observer, it treats the
 * delegate as a NewRequestFragment and each emitted value as a PointsResponse. As an item click
 * listener, it treats the delegate as a DetailsActivity and the clicked item as a Video. Each
 * method casts without checking, so the delegate passed in must match the role the instance is
 * registered for, or a ClassCastException follows.
 */
package com.zenridex.trablido.ui.activity;

import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.PointsResponse;
import com.zenridex.trablido.ui.fragment.NewRequestFragment;
import com.zenridex.trablido.ui.tools.ItemClickListener;

public final class DelegatingCallback implements ItemClickListener, androidx.lifecycle.Observer {
    /**
     * Held as Object so one class can serve both roles; each callback casts it to the type its
     * role expects.
     */
    public final Object delegate;

    public DelegatingCallback(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged(Object response) {
        NewRequestFragment fragment = (NewRequestFragment) this.delegate;
        PointsResponse pointsResponse = (PointsResponse) response;
        fragment.showMessage(pointsResponse.getMessage());
        // The points are paid now: the page reloads the user.
        fragment.userViewModel.loading.setValue(true);
    }

    @Override
    public void onItemClick(Object item, int position) {
        DetailsActivity detailsActivity = (DetailsActivity) this.delegate;
        Video video = (Video) item;
        // The click only hands a DetailsVideoAdCallback holding the activity and the video to
        // adsManager.a; any further handling of the video lives in that callback.
        detailsActivity.adsManager.a(new DetailsVideoAdCallback(detailsActivity, video));
    }

    /**
     * The remaining item actions keep the interface defaults, which do nothing.
     */
    @Override
    public void onCastClick(Object item, int position) {
        ItemClickListener.super.onCastClick(item, position);
    }

    @Override
    public void onDeleteClick(Object item, int position) {
        ItemClickListener.super.onDeleteClick(item, position);
    }

    @Override
    public void onDownloadClick(Object item, int position) {
        ItemClickListener.super.onDownloadClick(item, position);
    }

    @Override
    public void onViewMoreClick(Section section) {
        ItemClickListener.super.onViewMoreClick(section);
    }

    @Override
    public void onViewedClick(Object item, int position) {
        ItemClickListener.super.onViewedClick(item, position);
    }
}
