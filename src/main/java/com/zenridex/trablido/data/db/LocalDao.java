/*
 * getRecents returns LiveData, so observers get a new list after each insert or delete on the
 * table; limit caps how many rows come back.
 */
package com.zenridex.trablido.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenridex.trablido.data.model.Recent;

import java.util.List;

/**
 * The recents: movies and episodes the user started, newest first.
 */
@Dao
public interface LocalDao {

    @Query("SELECT * FROM recents ORDER BY date DESC LIMIT :limit")
    LiveData<List<Recent>> getRecents(int limit);

    /**
     * An existing row with the same videoId and episodeId is replaced, so starting the same item
     * again only moves it up by its newer date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Recent recent);

    /**
     * Removes every row whose subtitle matches, which for a movie is its name and for an episode
     * is the episode's name.
     */
    @Query("DELETE FROM recents WHERE videoSubtitle = :videoSubtitle")
    void delete(String videoSubtitle);
}
