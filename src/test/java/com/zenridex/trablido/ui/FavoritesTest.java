/*
 * Tests the favorites tab, which lists videos from the local store and shows not-found while the
 * store has none. A favorite is written straight into the view model's videoDao; with no further
 * step the list shows it, a tap opens its details, and a long press removes it until the empty
 * state returns.
 */
package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.databinding.ListScreenBinding;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.fragment.FavoritesFragment;

import org.junit.Test;

public class FavoritesTest extends ScreenTest {

    @Test
    public void listsAStoredFavoriteOpensAndDeletesIt() {
        MainActivity main = startApp();
        main.binding.bottomNav.setSelectedItemId(R.id.nav_favorites);
        FavoritesFragment favorites = page(main, 2);
        ListScreenBinding b = favorites.binding;
        // The first state is empty: not-found shown with loading already gone.
        await(() -> b.viewNotFound.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.viewLoading.getRoot().getVisibility());

        Video video = new Video();
        video.setId("102");
        video.setName("Corrida Noturna");
        video.setFavorite(true);
        // Only the id, name and favorite flag are set, which is enough for the row and the details
        // Intent.
        favorites.videoViewModel.repository.videoDao.insert(video);
        await(() -> count(b.list) == 1 && b.viewNotFound.getRoot().getVisibility() == View.GONE);
        row(b.list, 0).performClick();
        Intent details = started(main);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("102", ((Video) details.getParcelableExtra("key-video")).getId());

        // A long press deletes the entry, so the count drops to zero and not-found comes back.
        row(b.list, 0).performLongClick();
        await(() -> count(b.list) == 0 && b.viewNotFound.getRoot().getVisibility() == View.VISIBLE);
    }
}
