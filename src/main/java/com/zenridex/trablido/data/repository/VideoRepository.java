/*
 * Bundles the MainApi and the LocalStore given at construction as public final fields, with no
 * logic of its own.
 */
package com.zenridex.trablido.data.repository;

import com.zenridex.trablido.data.db.LocalStore;
import com.zenridex.trablido.data.network.MainApi;

public class VideoRepository {

    public final MainApi api;
    public final LocalStore videoDao;

    public VideoRepository(MainApi mainApi, LocalStore videoDao) {
        this.api = mainApi;
        this.videoDao = videoDao;
    }
}
