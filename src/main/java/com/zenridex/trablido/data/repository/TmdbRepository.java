/*
 * Holds the TmdbApi in a final public field and adds no behaviour.
 */
package com.zenridex.trablido.data.repository;

import com.zenridex.trablido.data.network.TmdbApi;

public class TmdbRepository {

    public final TmdbApi tmdbApi;

    public TmdbRepository(TmdbApi api) {
        tmdbApi = api;
    }
}
