/*
 * Declares one Retrofit GET for the "json" path relative to the base URL, returning the raw body
 * text.
 */
package com.zenridex.trablido.data.network;

public interface JsonApi {

    @retrofit2.http.GET("json")
    retrofit2.Call<String> fetchJson();

}
