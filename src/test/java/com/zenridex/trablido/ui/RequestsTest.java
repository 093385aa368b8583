/*
 * Covers the requests section of the main screen. A logged-in user earns a point from the rewarded
 * ad, searches for a title and spends the point on a request. The second request is refused once
 * no points are left, and the requested list then shows the one request. Further tests cover
 * paging the requested list on scroll and resetting it on pull-to-refresh, logged-out refusals,
 * and rebuilding the activity on this section. The page helper waits for a pager fragment of the
 * wanted type with a view, and AccountTest supplies registration and toast reading.
 */
package com.zenridex.trablido.ui;

import static com.zenridex.trablido.ui.AccountTest.toast;
import static com.zenridex.trablido.ui.AccountTest.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.network.MainApi;
import com.zenridex.trablido.databinding.PagerBinding;
import com.zenridex.trablido.databinding.SearchBinding;
import com.zenridex.trablido.ui.activity.SearchActivity;
import com.zenridex.trablido.ui.fragment.NewRequestFragment;
import com.zenridex.trablido.ui.fragment.SolicitedRequestFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RequestsTest extends AppTest {

    @Test
    public void aRewardPaysARequestThatIsListed() {
        MainActivity main = startApp();
        // Registering leaves the user logged in, which both the reward and the requests require.
        AccountTest.register(AccountTest.openAccount(main), "caio");
        main.binding.bottomNav.setSelectedItemId(R.id.nav_requests);
        assertEquals(View.VISIBLE, main.binding.tabLayout.getVisibility());
        NewRequestFragment page = (NewRequestFragment) page(main, 0);
        SearchBinding b = page.binding;
        b.btnRequestPoints.performClick();
        // The reward shows two toasts, one for the point gained and one for the new total, so both
        // are awaited.
        await(() -> toasts().contains("Você ganhou 1 ponto.") && toasts().contains("Meus pontos: 1"));

        b.searchView.setText("viagem");
        b.btnSearch.performClick();
        // The search button clears the field after it starts SearchActivity with the query.
        assertEquals("", b.searchView.getText().toString());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("viagem", intent.getStringExtra("key-list-query"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = SearchTest.<com.zenridex.trablido.ui.fragment.TmdbFragment>page(search, 0).binding.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 3);
        // Row 1 spends the single point earned above, so the request to row 2 is refused for lack
        // of points.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> toasts().contains("Pedido enviado."));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> toasts().contains("Pedido não enviado: Você não tem pontos."));

        main.binding.tabLayout.getTabAt(1).select();
        SolicitedRequestFragment requested = (SolicitedRequestFragment) page(main, 1);
        await(() -> requested.requestAdapter.getItemCount() == 1);
        assertEquals(View.GONE, requested.binding.viewNotFound.getRoot().getVisibility());
        requested.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a requested title toasts its name with its request count.
        assertEquals("Viagem ao Fim do Mar (1 pedidos)", toast());
    }

    @Test
    public void theRequestedPageScrollsForMoreAndRefreshGoesBackToTheFirstPage() throws Exception {
        // Seeds the data through the API and not the UI: eleven rounds that each add one point and
        // spend it on one request.
        MainApi api = component().mainApiProvider.get();
        api.register("eva", "eva@example.com", "segredo", null).execute();
        for (int i = 0; i < 11; i++) {
            api.postPoints("1").execute();
            api.createRequest("Pedido " + i, String.valueOf(700 + i), "", "movie", "2020", "1").execute();
        }
        MainActivity main = startApp();
        main.binding.bottomNav.setSelectedItemId(R.id.nav_requests);
        page(main, 0);
        main.binding.tabLayout.getTabAt(1).select();
        SolicitedRequestFragment requested = (SolicitedRequestFragment) page(main, 1);
        RecyclerView list = requested.binding.recyclerView;
        // The first page holds ten requests, so the eleventh arrives only when the list is
        // scrolled to its end.
        await(() -> requested.requestAdapter.getItemCount() == 10);
        // At 40 px tall the list can scroll; with every row fitting on screen, scrolling would
        // never ask for the next page.
        list.getLayoutParams().height = 40;
        list.requestLayout();
        await(() -> list.getHeight() == 40);
        list.scrollBy(0, 100000);
        await(() -> requested.requestAdapter.getItemCount() == 11);

        // Back at the top, the list is pulled to refresh.
        list.scrollBy(0, -100000);
        SwipeRefreshLayout refresh = requested.binding.refreshLayout;
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
        // calls it as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so that the fragment clearing it marks the end of the reload.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> !refresh.isRefreshing());
        // A refresh starts over from the first page of ten, and scrolling then loads the eleventh
        // again.
        assertEquals(10, requested.requestAdapter.getItemCount());
        list.scrollBy(0, 100000);
        await(() -> requested.requestAdapter.getItemCount() == 11);
    }

    @Test
    public void loggedOutThePageRefusesAnEmptyQueryAndTheAd() {
        // The message is HTML; the text shown has no tags, so it is rendered and not shown raw.
        server.patchConfig("{\"requestMessage\": \"<b>Peça</b> seu título\"}");
        MainActivity main = startApp();
        main.binding.bottomNav.setSelectedItemId(R.id.nav_requests);
        NewRequestFragment page = (NewRequestFragment) page(main, 0);
        assertEquals("Peça seu título", page.binding.text.getText().toString());
        // An empty query gives a toast and starts no activity.
        page.binding.btnSearch.performClick();
        assertEquals("Digite o nome do título.", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        page.binding.btnRequestPoints.performClick();
        assertEquals("Entre na sua conta para continuar.", toast());

        ((PagerBinding) main.currentFragment.binding).viewPager.setCurrentItem(1);
        SolicitedRequestFragment requested = (SolicitedRequestFragment) page(main, 1);
        await(() -> requested.binding.viewLoading.getRoot().getVisibility() == View.GONE);
        assertEquals(1, main.binding.tabLayout.getSelectedTabPosition());
        assertEquals(R.drawable.bg_tab_selected, shadowOf(((View) main.tabTextViews.get(1)).getBackground()).getCreatedFromResId());
        // A logged-out user has no requests, so the not-found view shows once loading ends.
        assertEquals(View.VISIBLE, requested.binding.viewNotFound.getRoot().getVisibility());
    }

    @Test
    public void theTabsAreThereWhenTheMainScreenIsMadeAgainOnTheRequests() {
        // A second MainActivity is built from the started app's intent so that its controller can
        // recreate it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, startApp().getIntent()).setup();
        controller.get().binding.bottomNav.setSelectedItemId(R.id.nav_requests);
        page(controller.get(), 0);
        controller.recreate();
        MainActivity main = controller.get();
        // The rewarded ad (type 3 in the stand-in's config) is made again for the new activity.
        assertSame(main, ((br.kleberf65.androidutils.ads.rewarded.b) ((NewRequestFragment) page(main, 0)).rewardedAd).activity);
        // After recreate the pager comes back on the requests page.
        assertEquals(MainActivity.REQUESTS_PAGE, main.binding.viewPager.getCurrentItem());
        await(() -> main.binding.tabLayout.getVisibility() == View.VISIBLE);
    }

    /** A page of the request pager; its adapter adds the pages to the activity as "f0" and "f1". */
    static Fragment page(MainActivity main, int position) {
        // Position 0 means NewRequestFragment and any other value means SolicitedRequestFragment;
        // the wait holds until one of that type has a view, and the first of that type is
        // returned.
        Class<?> type = position == 0 ? NewRequestFragment.class : SolicitedRequestFragment.class;
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }
}
