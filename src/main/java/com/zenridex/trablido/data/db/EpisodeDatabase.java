/*
 * Room database with the single Episode table at version 1 and no exported schema; episodeDao
 * returns its DAO, whose code Room generates.
 */
package com.zenridex.trablido.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zenridex.trablido.data.model.Episode;

@Database(entities = {Episode.class}, version = 1, exportSchema = false)
public abstract class EpisodeDatabase extends RoomDatabase {

    /**
     * Built once by the app component and kept for the life of the process.
     */
    public static EpisodeDatabase instance;

    public abstract EpisodeDao episodeDao();
}
