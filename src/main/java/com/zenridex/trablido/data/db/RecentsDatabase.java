/*
 * Room database with the single recents table of Recent at version 1 and no exported schema;
 * recentsDao returns its DAO.
 */
package com.zenridex.trablido.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zenridex.trablido.data.model.Recent;

@Database(entities = {Recent.class}, version = 1, exportSchema = false)
public abstract class RecentsDatabase extends RoomDatabase {

    /**
     * Built once by the app component and kept for the life of the process.
     */
    public static RecentsDatabase instance;

    public abstract LocalDao recentsDao();
}
