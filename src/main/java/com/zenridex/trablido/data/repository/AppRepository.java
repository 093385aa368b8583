/*
 * Plain holder of the main, json and app config Retrofit interfaces plus the LocalStore. It has no
 * logic, so callers reach each dependency directly through these final public fields.
 */
package com.zenridex.trablido.data.repository;

import com.zenridex.trablido.data.db.LocalStore;
import com.zenridex.trablido.data.network.AppConfigApi;
import com.zenridex.trablido.data.network.JsonApi;
import com.zenridex.trablido.data.network.MainApi;

public class AppRepository {

    public final MainApi mainApi;
    public final JsonApi jsonApi;
    public final AppConfigApi appConfigApi;
    public final LocalStore localStore;

    public AppRepository(MainApi mainApi, JsonApi jsonApi, AppConfigApi appConfigApi, LocalStore localStore) {
        this.mainApi = mainApi;
        this.jsonApi = jsonApi;
        this.appConfigApi = appConfigApi;
        this.localStore = localStore;
    }
}
