/*
 * Tests ListActivity, whose mode comes wholly from the Intent extras. A type of all with an id is
 * a catalog list, account with a list key is a user list, a type with no id is an explorer list,
 * and the episodes and recents flags pick those lists. The open helper starts the app first and
 * then builds the activity from those extras. The shows helper waits for the item count and the
 * end of loading before checking the page arrows.
 */
package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.model.User;
import com.zenridex.trablido.databinding.ActivityListBinding;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.tools.utils.UserUtils;

import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ListScreenTest extends ScreenTest {

    ListActivity open(String type, String id, boolean episodes, boolean recents) {
        // startApp runs first so the app is ready before ListActivity is built. The title extra is
        // fixed and not checked here.
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class)
                .putExtra("key-list-title", "T").putExtra("key-list-type", type).putExtra("ley-list-id", id)
                .putExtra("key-list-episodes", episodes).putExtra("key-recents", recents);
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    static void shows(ListActivity list, int items, int back, int next) {
        ActivityListBinding b = list.binding;
        await(() -> count(b.recyclerView) == items && b.viewLoading.getRoot().getVisibility() == View.GONE);
        assertEquals(back, b.textBack.getVisibility());
        assertEquals(next, b.textNext.getVisibility());
    }

    @Test
    public void genreListPagesBackAndNext() {
        ListActivity list = open("all", "1", false, false);
        // The ad manager is the list screen's own, not the one made for the main screen before it.
        assertSame(list, list.adsManager.activity);
        // Pages of 6, 6 and 3 make three pages. Next is hidden only on the last page and back only
        // on the first.
        shows(list, 6, View.INVISIBLE, View.VISIBLE);
        list.binding.textNext.performClick();
        shows(list, 6, View.VISIBLE, View.VISIBLE);
        list.binding.textNext.performClick();
        shows(list, 3, View.VISIBLE, View.INVISIBLE);
        list.binding.textBack.performClick();
        shows(list, 6, View.VISIBLE, View.VISIBLE);
        // page is one-based: after next, next, back the screen is on page 2.
        assertEquals(2, list.page);
        row(list.binding.recyclerView, 0).performClick();
        assertEquals(DetailsActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    public void accountListOfTheUser() throws Exception {
        // The server state is seeded with raw GET requests, opened and closed without reading. The
        // toggle marks video 101 as a favorite for user id 1.
        for (String call : new String[] {"action=register&u=ana&e=ana@mail&s=pw", "action=toggleStatus&t=favoritos&u=1&p=101"}) {
            new URL(server.url() + "/requests.php?" + call).openStream().close();
        }
        User user = new User();
        // The stored user gets the same id 1, so the account list asks for the favorites seeded
        // above, one item on a single page.
        user.setId("1");
        UserUtils.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
        ListActivity list = open("account", "favoritos", false, false);
        shows(list, 1, View.INVISIBLE, View.INVISIBLE);
    }

    @Test
    public void explorerTypeListPages() {
        // With no list id, the type alone selects the explorer list, which pages 6 then 4.
        ListActivity list = open("filmes", null, false, false);
        shows(list, 6, View.INVISIBLE, View.VISIBLE);
        list.binding.textNext.performClick();
        shows(list, 4, View.VISIBLE, View.INVISIBLE);
    }

    @Test
    public void episodesListOpensThePlayOptions() {
        ListActivity list = open(null, null, true, false);
        shows(list, 6, View.INVISIBLE, View.VISIBLE);
        row(list.binding.recyclerView, 0).performClick();
        await(() -> list.getSupportFragmentManager().findFragmentByTag("OptionsDialogFragment") != null);
    }

    @Test
    public void recentsOpenAndDelete() {
        // A recents list starts empty, with not-found shown and the load-more view hidden.
        ListActivity list = open(null, null, false, true);
        ActivityListBinding b = list.binding;
        await(() -> b.viewNotFound.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.loadMoreView.getVisibility());
        Recent movie = new Recent();
        movie.setVideoId("101");
        movie.setVideoTitle("O Último Farol");
        movie.setVideoSubtitle("O Último Farol");
        movie.setDate(2);
        // Saving through the activity's own recentsViewModel must show the entry with no reload.
        // The date is a plain number with no other role here.
        list.recentsViewModel.save(movie);
        await(() -> count(b.recyclerView) == 1 && b.viewNotFound.getRoot().getVisibility() == View.GONE);
        row(b.recyclerView, 0).performClick();
        await(() -> list.getSupportFragmentManager().findFragmentByTag("OptionsDialogFragment") != null);
        // Video 101 opens the options dialog with the FILME category.
        assertEquals("FILME", list.getSupportFragmentManager().findFragmentByTag("OptionsDialogFragment")
                .requireArguments().getString("key-category"));
        // A long press deletes the recent, and the list returns to its empty state.
        row(b.recyclerView, 0).performLongClick();
        await(() -> count(b.recyclerView) == 0 && b.viewNotFound.getRoot().getVisibility() == View.VISIBLE);
    }
}
