/*
 * Room database with the single videos table of Video at version 1 and no exported schema;
 * videoDao returns LocalStore for it.
 */
package com.zenridex.trablido.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zenridex.trablido.data.model.Video;

@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class VideoDatabase extends RoomDatabase {

    /**
     * Built once by the app component and kept for the life of the process.
     */
    public static VideoDatabase instance;

    public abstract LocalStore videoDao();
}
