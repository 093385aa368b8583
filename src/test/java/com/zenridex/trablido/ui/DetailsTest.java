/*
 * Drives DetailsActivity built on its own with Robolectric from an Intent carrying a Video. The
 * tests check series episodes, season choice, links to other screens and per-user flags. The
 * details helper builds the activity and waits out the first load. The row helper forces a layout
 * so RecyclerView rows exist to click, and episode and chip read back what was bound. Opening the
 * same video a second time shows which choices persist between activity instances.
 */
package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.UserResponse;
import com.zenridex.trablido.databinding.ListScreenBinding;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.dialog.SelectItemDialog;
import com.zenridex.trablido.ui.fragment.FavoritesFragment;
import com.zenridex.trablido.ui.tools.utils.UserUtils;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

public class DetailsTest extends AppTest {

    /**
     * Opens a video's details.
     */
    static DetailsActivity details(StandInServer server, String id, String type) {
        // Only id, type and tmdb are set, with tmdb derived from the id: id 201 gives 900201.
        // setup then runs the activity through create, start and resume.
        Video video = new Video();
        video.setId(id);
        video.setType(type);
        video.setTmdb("900" + id);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("key-video", video)).setup().get();
        await(() -> activity.binding.viewLoading.getRoot().getVisibility() == View.GONE);
        return activity;
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out. The fixed 1000 by 5000 box
     * makes the leading rows exist; a row outside that height has no holder, and itemView then
     * throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String chip(DetailsActivity activity, int index) {
        // Each genre chip is a ViewGroup whose first child is the TextView. In these tests index 0
        // is the genre and index 1 is the view count.
        return ((TextView) ((ViewGroup) activity.binding.genres.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    static Episode episode(DetailsActivity activity, int position) {
        // The cast fails if the adapter holds something other than an Episode at that position.
        return (Episode) activity.episodeAdapter.items.get(position);
    }

    void login() {
        // Registers through the view model, not the form, and stores the user in the UserUtils
        // singleton. Details screens built afterwards then act for a logged-in user.
        UserResponse answer = value(component().userViewModelProvider.get().register("ana", "ana@example.com", "secret"));
        UserUtils.getInstance(RuntimeEnvironment.getApplication()).setUser(answer.getUser());
    }

    @Test
    public void seriesChangesSeasonLoadsMoreAndReverses() {
        startApp();
        DetailsActivity activity = details(server, "201", "serie");
        assertEquals("Vila Esperança", activity.binding.title.getText().toString());
        assertEquals("O dia a dia de uma pequena vila do interior.", activity.binding.synopsis.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.language.getVisibility());
        assertEquals("Drama", chip(activity, 0));
        assertEquals("3.1K visualizações", chip(activity, 1));
        assertTrue(activity.favoriteItem.isVisible());
        // The first season starts with three episodes. loadMore brings in a fourth and then hides
        // itself, since nothing more is left.
        await(() -> activity.episodeAdapter.getItemCount() == 3);
        assertEquals("Temporada 1", activity.binding.textSeason.getText().toString());

        activity.binding.loadMore.performClick();
        await(() -> activity.episodeAdapter.getItemCount() == 4);
        assertEquals(View.GONE, activity.binding.loadMore.getVisibility());
        assertFalse(activity.progressDialog.dialog.isShowing());
        activity.binding.textReverse.performClick();
        // Reversing puts the last episode, id 20114, first.
        await(() -> episode(activity, 0).getId().equals("20114"));

        activity.binding.textSeason.performClick();
        // The season picker reuses the ExplorerFilterFragment tag, and its two rows are the two
        // seasons.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ExplorerFilterFragment") != null);
        SelectItemDialog seasons = (SelectItemDialog) activity.getSupportFragmentManager().findFragmentByTag("ExplorerFilterFragment");
        assertEquals(2, seasons.binding.recyclerView.getAdapter().getItemCount());
        row(seasons.binding.recyclerView, 1).performClick();
        await(() -> activity.episodeAdapter.getItemCount() == 2);
        assertEquals("Recomeço", episode(activity, 0).getName());
        assertEquals("Temporada 2", activity.binding.textSeason.getText().toString());
        assertEquals(View.GONE, activity.binding.loadMore.getVisibility());
        // A new activity for the same series opens on season 2, so the chosen season is stored,
        // not kept only in the first activity.
        DetailsActivity again = details(server, "201", "serie");
        await(() -> again.episodeAdapter.getItemCount() == 2);
        assertEquals("Temporada 2", again.binding.textSeason.getText().toString());
    }

    @Test
    public void genreTrailerAndRelatedOpenTheirScreens() {
        startApp();
        DetailsActivity activity = details(server, "201", "serie");
        activity.binding.genres.getChildAt(0).performClick();
        Intent genre = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), genre.getComponent().getClassName());
        // The genre chip opens ListActivity with the genre's id as the list id extra.
        assertEquals("23", genre.getStringExtra("ley-list-id"));
        activity.binding.btnTrailer.performClick();
        assertEquals("vnd.youtube:tr201", shadowOf(activity).getNextStartedActivity().getDataString());
        await(() -> activity.binding.related.recyclerView.getAdapter() != null);
        assertEquals("Mais de Drama", activity.binding.related.titleText.getText().toString());
        assertEquals(5, activity.binding.related.recyclerView.getAdapter().getItemCount());
        // The stand-in banner loads nothing; the ads library tells a loaded banner this way.
        activity.binding.topAdContainer.listener.onAdsLoaded();
        assertEquals(View.VISIBLE, activity.binding.topAdContainer.getVisibility());
        row(activity.binding.related.recyclerView, 0).performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        // Opening a related video starts its details and finishes this activity, so the screens do
        // not stack.
        assertEquals("108", ((Video) related.getParcelableExtra("key-video")).getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favoriteListAndViewedAreStoredForTheUser() {
        MainActivity main = startApp();
        login();
        DetailsActivity activity = details(server, "201", "serie");
        // Each menu toggle is awaited on the video's flag before the next one, so the two updates
        // do not overlap.
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        await(() -> activity.video.isFavorite());
        shadowOf(activity).clickMenuItem(R.id.action_my_list);
        await(() -> activity.video.isMyList());
        await(() -> activity.episodeAdapter.getItemCount() == 3);
        // Tapping the viewed icon on the second row marks only that episode, as the reopened
        // activity shows below.
        row(activity.binding.recyclerEpisodes, 1).findViewById(R.id.img_viewed).performClick();
        DetailsActivity again = details(server, "201", "serie");
        assertTrue(again.video.isFavorite() && again.video.isMyList());
        await(() -> again.episodeAdapter.getItemCount() == 3);
        assertTrue(episode(again, 1).isChecked());
        assertFalse(episode(again, 0).isChecked());

        main.binding.bottomNav.setSelectedItemId(R.id.nav_favorites);
        // The favorites tab, tagged f2, then lists the favorite stored from the details screen.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("f2") != null);
        ListScreenBinding favorites = ((FavoritesFragment) main.getSupportFragmentManager().findFragmentByTag("f2")).binding;
        await(() -> favorites.list.getAdapter() != null);
        assertEquals(1, favorites.list.getAdapter().getItemCount());
    }

    @Test
    public void blurHidesTheLanguageAndAnUnknownVideoIsNotFound() {
        // With this country code the language line is hidden. A movie has no episodes section, and
        // an id the server does not know shows the not-found view.
        server.setCountryCode("US");
        startApp();
        DetailsActivity movie = details(server, "101", "filme");
        assertEquals("O Último Farol", movie.binding.title.getText().toString());
        assertEquals(View.GONE, movie.binding.language.getVisibility());
        assertEquals(View.GONE, movie.binding.episodesLayout.getVisibility());
        assertEquals(View.VISIBLE, details(server, "999", "filme").binding.viewNotFound.getRoot().getVisibility());
    }
}
