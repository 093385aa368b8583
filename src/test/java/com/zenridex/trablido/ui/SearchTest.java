/*
 * Tests the search activity in its two modes. With key-from-tmdb true it shows two tabs whose
 * backgrounds swap on selection, loads a fourth result when the list is scrolled to its end, and
 * asks a logged-out user to log in on a click. With it false it shows three tabs of server
 * results, where a page with no results shows the not-found message and a found result opens the
 * details screen. open builds the intent with both extras, and page fetches a pager fragment by
 * its tag.
 */
package com.zenridex.trablido.ui;

import static com.zenridex.trablido.ui.AccountTest.toast;
import static com.zenridex.trablido.ui.AccountTest.toasts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.R;
import com.zenridex.trablido.databinding.RecyclerBinding;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.activity.SearchActivity;
import com.zenridex.trablido.ui.fragment.SearchVideosFragment;
import com.zenridex.trablido.ui.fragment.TmdbFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchTest extends AppTest {

    @Test
    public void tmdbSearchPagesOnScrollAndAsksForLogin() {
        startApp();
        SearchActivity search = open("viagem", true);
        assertEquals(2, search.binding.tabLayout.getTabCount());
        // The action bar title quotes the query.
        assertEquals("Para: 'viagem'", search.getSupportActionBar().getTitle().toString());
        assertEquals("Séries", search.tabViews.get(1).getText().toString());
        search.binding.tabLayout.getTabAt(1).select();
        await(() -> search.binding.viewPager.getCurrentItem() == 1);
        // Tab text backgrounds come from the selection: the unselected drawable on tab 0 and the
        // selected one on tab 1.
        assertEquals(R.drawable.bg_tab_unselected, shadowOf(search.tabViews.get(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_tab_selected, shadowOf(search.tabViews.get(1).getBackground()).getCreatedFromResId());
        search.binding.tabLayout.getTabAt(0).select();
        TmdbFragment movies = page(search, 0);
        RecyclerView list = movies.binding.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 3);
        // One row of three fits on the screen: a short list lets it scroll.
        list.getLayoutParams().height = 40;
        list.requestLayout();
        await(() -> list.getHeight() == 40);
        // Scrolling past the end asks for the next page, so the count goes from 3 to 4.
        list.scrollBy(0, 10000);
        await(() -> list.getAdapter().getItemCount() == 4);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> !toasts().isEmpty());
        // The user was never logged in, so choosing a result only asks for login.
        assertEquals("Entre na sua conta para continuar.", toast());
    }

    @Test
    public void serverSearchWithAndWithoutResults() {
        startApp();
        SearchActivity search = open("farol", false);
        assertEquals(3, search.binding.tabLayout.getTabCount());
        RecyclerBinding b = SearchTest.<SearchVideosFragment>page(search, 0).binding;
        await(() -> b.recyclerView.getAdapter() != null);
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, b.viewNotFound.getRoot().getVisibility());
        // Passing false jumps straight to page 1 without a smooth scroll, which makes the pager
        // create that page.
        search.binding.viewPager.setCurrentItem(1, false);
        RecyclerBinding s = SearchTest.<SearchVideosFragment>page(search, 1).binding;
        await(() -> s.recyclerView.getAdapter() != null);
        assertEquals(View.VISIBLE, s.viewNotFound.getRoot().getVisibility());
        assertEquals("Nenhum resultado para esta pesquisa.", s.viewNotFound.messageView.getText().toString());
        b.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the one result on page 0 must start the details screen.
        next(search, DetailsActivity.class);
    }

    static SearchActivity open(String query, boolean fromTmdb) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("key-list-query", query).putExtra("key-from-tmdb", fromTmdb);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** A page of the search pager, added to the activity as "f" and its position. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(SearchActivity search, int position) {
        await(() -> search.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return (T) search.getSupportFragmentManager().findFragmentByTag("f" + position);
    }
}
