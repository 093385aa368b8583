/*
 * Runs the two Room databases for real, checking which saved videos count as favorites or recents
 * and how the recents table orders, replaces and deletes rows. DAO calls run straight from the
 * test thread, while LiveData queries go through read.
 */
package com.zenridex.trablido.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import org.robolectric.RuntimeEnvironment;

import com.zenridex.trablido.data.db.LocalDao;
import com.zenridex.trablido.data.db.LocalStore;
import com.zenridex.trablido.data.db.RecentsDatabase;
import com.zenridex.trablido.data.db.VideoDatabase;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.model.Video;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Built the way the app component builds its databases.
     */
    static <T extends RoomDatabase> T build(Class<T> type, String name) {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the synchronous DAO calls run on the test thread, where Room
        // would otherwise throw; fallbackToDestructiveMigration rebuilds the tables instead of
        // failing on a schema version it cannot migrate.
        return Room.databaseBuilder(context, type, name).fallbackToDestructiveMigration().allowMainThreadQueries().build();
    }

    /**
     * Room runs a LiveData query on a background thread, so this waits for its first value.
     */
    static <T> T read(LiveData<T> data) throws InterruptedException {
        // A LiveData query starts only once it has an active observer, so an empty one is attached
        // and never removed.
        data.observeForever(value -> { });
        // Up to 500 rounds of 10 ms, about five seconds; the result stays null if nothing arrives,
        // while an empty list ends the wait.
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    static Video video(String id, boolean favorite, long recentDate) {
        Video video = new Video();
        video.setId(id);
        // dbId is parsed from id, so ids here must be numeric strings.
        video.setDbId(Long.parseLong(id));
        video.setName("V" + id);
        video.setFavorite(favorite);
        // A recentDate of 0 marks the video as not recent.
        video.setRecents(recentDate > 0);
        video.setRecentDate(recentDate);
        return video;
    }

    @Test
    public void videosKeepFavoritesAndRecentsApart() throws Exception {
        LocalStore store = build(VideoDatabase.class, "db_videos").videoDao();
        store.insert(video("1", true, 0));
        store.insert(video("2", false, 10));
        store.insert(video("3", true, 20));
        // Of videos 1, 2 and 3, only the favorites 1 and 3 are listed; the recents are 2 and 3,
        // with 3 first because its date 20 is newest.
        assertEquals(2, read(store.getVideos(100)).size());
        List<Video> recents = read(store.getRecents(20));
        assertEquals("3", recents.get(0).getId());
        assertEquals(2, recents.size());

        Video saved = store.getById("2");
        saved.setFavorite(true);
        store.update(saved);
        assertEquals(3, read(store.getVideos(100)).size());
        store.delete("2");
        assertNull(store.getById("2"));
    }

    @Test
    public void recentsAreNewestFirstOnePerEpisodeAndDeletedBySubtitle() throws Exception {
        LocalDao dao = build(RecentsDatabase.class, "db_recents").recentsDao();
        Episode episode = new Episode();
        episode.setId("9");
        episode.setSerieId("4");
        episode.setName("Episódio 1");
        episode.setSerieName("Série");
        Recent first = Recent.fromEpisode(episode);
        first.setDate(1);
        dao.insert(first);
        Video movie = video("5", false, 0);
        Recent second = Recent.fromVideo(movie);
        second.setDate(2);
        dao.insert(second);
        first.setDate(3);
        // Inserting first again with date 3 replaces its row rather than adding one, so two rows
        // remain and the episode, at date 3, sorts ahead of the movie at 2.
        dao.insert(first);

        List<Recent> recents = read(dao.getRecents(100));
        assertEquals(2, recents.size());
        assertEquals("9", recents.get(0).getEpisodeId());
        // A recent made from a video has an empty, not null, episode id.
        assertTrue(recents.get(1).getEpisodeId().isEmpty());
        dao.delete("Episódio 1");
        assertEquals("5", read(dao.getRecents(100)).get(0).getVideoId());
    }
}
