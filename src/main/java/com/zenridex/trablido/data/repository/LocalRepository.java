/*
 * Wraps a single LocalDao in a final public field and adds no behaviour.
 */
package com.zenridex.trablido.data.repository;

import com.zenridex.trablido.data.db.LocalDao;

public class LocalRepository {

    public final LocalDao localDao;

    public LocalRepository(LocalDao local) {
        localDao = local;
    }
}
