/*
 * Holds the MainApi passed to it in a final field and has no behaviour of its own.
 */
package com.zenridex.trablido.data.repository;

import com.zenridex.trablido.data.network.MainApi;

public class UserRepository {

    public final MainApi apiService;

    public UserRepository(MainApi mainApi) {
        this.apiService = mainApi;
    }
}
