/*
 * Receives a TmdbResponse already parsed by Retrofit's converter, stamps each result with the type
 * given at construction, and posts it. A failure, a non-2xx status, a null body or any exception
 * posts TmdbResponse(false).
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.Tmdb;
import com.zenridex.trablido.data.response.TmdbResponse;

public class TmdbCallback implements retrofit2.Callback<TmdbResponse> {

    public final String type;
    public final MutableLiveData liveData;

    public TmdbCallback(TmdbRepository tmdbRepository, String type, final MutableLiveData liveData) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public void onFailure(retrofit2.Call<TmdbResponse> call, Throwable t) {
        liveData.postValue(new TmdbResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<TmdbResponse> call, retrofit2.Response<TmdbResponse> response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    TmdbResponse tmdbResponse = response.body();

                    // Items are changed in place, so the posted object carries the type on every
                    // entry. If getData() throws, the catch turns the result into an unsuccessful
                    // response.
                    for (Tmdb data : tmdbResponse.getData()) {
                        data.setType(type);
                    }

                    liveData.postValue(tmdbResponse);

                    return;
                }
            }

            liveData.postValue(new TmdbResponse(false));
        } catch (Exception e) {
            liveData.postValue(new TmdbResponse(false));
        }
    }
}
