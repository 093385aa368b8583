package com.zenridex.trablido.ui.fragment;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;

/**
 * Deletes by video id, so every stored row with that id is removed. The position argument is
 * ignored in both callbacks.
 */
public class FavoritesClickListener implements ItemClickListener {

    public final FavoritesFragment favoritesFragment;

    public FavoritesClickListener(FavoritesFragment favoritesFragment) {
        this.favoritesFragment = favoritesFragment;
    }

    @Override
    public void onDeleteClick(Object object, int revenge) {
        Video video = (Video) object;
        VideoViewModel videoViewModel = favoritesFragment.videoViewModel;
        String id = video.getId();
        videoViewModel.repository.videoDao.delete(id);
    }

    @Override
    public void onItemClick(Object object, int revenge) {
        Video video = (Video) object;
        // Opening details goes through adManager.a. FavoritesOpenDetailsAdListener.b does the
        // actual navigation.
        favoritesFragment.adManager.a(new FavoritesOpenDetailsAdListener(this, video));
    }

}
