/*
 * Room DAO for the Episode table; it declares no queries or writes.
 */
package com.zenridex.trablido.data.db;

import androidx.room.Dao;

@Dao
public interface EpisodeDao {
}
