/*
 * Handles taps on favorite items: a delete removes the video by its id through the fragment's
 * repository DAO, and an item tap hands a FavoritesOpenDetailsAdListener to adManager.a, whose b()
 * opens the details screen.
 */
package com.zenridex.trablido.ui.fragment;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.ui.tools.ItemClickListener;

public class FavoritesClickListener implements ItemClickListener {

    public final FavoritesFragment favoritesFragment;

    public FavoritesClickListener(FavoritesFragment favoritesFragment) {
        this.favoritesFragment = favoritesFragment;
    }

    @Override
    public void onDeleteClick(Object item, int position) {
        // Both handlers cast item to Video, so any other item type throws ClassCastException.
        Video video = (Video) item;
        favoritesFragment.videoViewModel.repository.videoDao.delete(video.getId());
    }

    @Override
    public void onItemClick(Object item, int position) {
        Video video = (Video) item;
        favoritesFragment.adManager.a(new FavoritesOpenDetailsAdListener(this, video));
    }

}
