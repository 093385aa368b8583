/*
 * Holds the MainApi in a final public field and adds no behaviour.
 */
package com.zenridex.trablido.data.repository;

import com.zenridex.trablido.data.network.MainApi;

public class RemoteRepository {

    public final MainApi api;

    public RemoteRepository(MainApi mainApi) {
        api = mainApi;
    }
}
