package com.zenridex.trablido.data.repository;

import com.zenridex.trablido.data.model.Tmdb;
import com.zenridex.trablido.data.response.TmdbResponse;

public class TmdbCallback implements retrofit2.Callback<TmdbResponse> {

    public final String type;
    public final androidx.lifecycle.p liveData;

    public TmdbCallback(TmdbRepository tmdbRepository, String type, final androidx.lifecycle.p liveData) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public void onFailure(retrofit2.Call<TmdbResponse> call, Throwable t) {
        liveData.j(new TmdbResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<TmdbResponse> call, retrofit2.Response<TmdbResponse> response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    TmdbResponse tmdbResponse = response.body();

                    for (Tmdb data : tmdbResponse.getData()) {
                        data.setType(type);
                    }

                    liveData.j(tmdbResponse);

                    return;
                }
            }

            liveData.j(new TmdbResponse(false));
        } catch (Exception e) {
            liveData.j(new TmdbResponse(false));
        }
    }
}
