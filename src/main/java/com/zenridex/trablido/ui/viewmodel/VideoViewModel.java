/*
 * Video and episode lookups for screens. Each method returns a new LiveData that a Retrofit
 * callback fills later. Lists and episodes go through the repository's callback classes, while the
 * details call parses the raw string body itself with JSONUtils.
 */
package com.zenridex.trablido.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenridex.trablido.data.repository.EpisodesCallback;
import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.data.repository.VideoSearchCallback;
import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.data.response.VideoResponse;
import com.zenridex.trablido.data.response.VideosResponse;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;

import org.json.JSONObject;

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
        // Every list id goes to the genre endpoint, so genres and home sections share one call.
        repository.api.fetchGenre(listId, page).enqueue(new VideoSearchCallback(repository, result));
        return result;
    }

    public LiveData<VideosResponse> getByGenre(String genreId, int page) {
        // The same request as getListVideos, under a genre name.
        return getListVideos(genreId, page);
    }

    /**
     * A page of a season's episodes, marked viewed for the user.
     */
    public LiveData<EpisodeResponse> getEpisodes(String tmdb, String userId, int season, int page) {
        MutableLiveData<EpisodeResponse> result = new MutableLiveData<>();
        // The season and page are passed as given, and EpisodesCallback posts the answer to this
        // result.
        repository.api.loadMoreEpisodes(tmdb, userId, season, page).enqueue(new EpisodesCallback(repository, result));
        return result;
    }

    /**
     * The whole video, with the user's favorite and list marks; the API answers the video itself.
     */
    public LiveData<VideoResponse> getVideo(String id, String type, String userId) {
        MutableLiveData<VideoResponse> result = new MutableLiveData<>();
        // The first argument selects the details action of the shared requests endpoint. The body
        // comes back as a raw String, not a parsed model.
        repository.api.fetchRequests("details", id, type, userId).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                try {
                    VideoResponse videoResponse = new VideoResponse();
                    // An error status leaves body() null, and building the JSONObject then throws,
                    // so that case also ends in the failed response below.
                    videoResponse.setVideo(JSONUtils.getVideo(new JSONObject(response.body())));
                    // postValue works from whichever thread the callback runs on.
                    result.postValue(videoResponse);
                } catch (Exception e) {
                    // Any failure, in JSON parsing or anywhere else, gives a VideoResponse built
                    // with false instead of an exception.
                    result.postValue(new VideoResponse(false));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // A network failure gives the same false response as a bad body, so observers
                // cannot tell the two apart.
                result.postValue(new VideoResponse(false));
            }
        });
        return result;
    }
}
