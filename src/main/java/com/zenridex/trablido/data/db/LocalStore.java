/*
 * Room DAO of the videos table. One row per video carries both the favorite and the recents flag,
 * and the two lists are read as LiveData filtered by those flags.
 */
package com.zenridex.trablido.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zenridex.trablido.data.model.Video;

import java.util.List;

/**
 * The videos kept on the device: favorites, and the ones opened lately.
 */
@Dao
public interface LocalStore {

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM videos WHERE id = :id LIMIT 1")
    Video getById(String id);

    /**
     * A row with the same dbId is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Video video);

    @Update
    void update(Video video);

    @Query("DELETE FROM videos WHERE id = :id")
    void delete(String id);

    /**
     * Favorites come sorted by name, and recents by recentDate with the newest first.
     */
    @Query("SELECT * FROM videos WHERE favorite = 1 ORDER BY name LIMIT :limit")
    LiveData<List<Video>> getVideos(int limit);

    @Query("SELECT * FROM videos WHERE recents = 1 ORDER BY recentDate DESC LIMIT :limit")
    LiveData<List<Video>> getRecents(int limit);
}
