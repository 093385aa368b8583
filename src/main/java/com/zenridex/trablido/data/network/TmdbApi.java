/*
 * Searches TMDB by media type, with pt-BR language fixed in the path's query string. The caller
 * supplies the type, the query text and the page, and Retrofit's converter parses the body into a
 * TmdbResponse.
 */
package com.zenridex.trablido.data.network;

import com.zenridex.trablido.data.response.TmdbResponse;

public interface TmdbApi {

    @retrofit2.http.GET("search/{type}?api_key=YOUR_TMDB_API_KEY&language=pt-BR")
    retrofit2.Call<TmdbResponse> searchTmdb(
            @retrofit2.http.Path("type") String type,
            @retrofit2.http.Query("query") String query,
            @retrofit2.http.Query("page") int page);

}
