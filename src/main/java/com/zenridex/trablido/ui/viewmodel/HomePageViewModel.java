/*
 * Screen state for the home page. It exposes the recently opened videos from the repository's
 * local store as LiveData.
 */
package com.zenridex.trablido.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.repository.AppRepository;

import java.util.List;

public class HomePageViewModel extends ViewModel {

    public final AppRepository repository;

    public HomePageViewModel(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * The videos opened lately, newest first, for "continue watching".
     */
    public LiveData<List<Video>> getRecents() {
        // The 20 is passed straight to the local store on every call.
        return repository.localStore.getRecents(20);
    }
}
