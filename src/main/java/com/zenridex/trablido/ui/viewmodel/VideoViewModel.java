package com.zenridex.trablido.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.data.repository.VideoSearchCallback;
import com.zenridex.trablido.data.response.VideosResponse;

public class VideoViewModel extends ViewModel {

    public final VideoRepository repository;

    public VideoViewModel(VideoRepository repository) {
        this.repository = repository;
    }

    /**
     * A page of the list with this id: a genre, or a section of the home page.
     */
    public LiveData<VideosResponse> getListVideos(String listId, int page) {
        MutableLiveData<VideosResponse> result = new MutableLiveData<>();
        repository.api.fetchGenre(listId, page).enqueue(new VideoSearchCallback(repository, result));
        return result;
    }

    public LiveData<VideosResponse> getByGenre(String genreId, int page) {
        return getListVideos(genreId, page);
    }
}
