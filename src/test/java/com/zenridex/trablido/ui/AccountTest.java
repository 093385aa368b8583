/*
 * Exercises the account tab of the main screen under Robolectric: each test opens the tab through
 * the bottom navigation, registers or logs in through the fragment's own form, then checks what
 * the fragment shows. The static helpers openAccount, register, submit, reload and toasts carry
 * the shared steps. Every action that starts background work is followed by an await on a visible
 * state, because results arrive on later looper turns and an assertion made earlier would see the
 * old views. Server-side list state is seeded straight through MainApi and then pulled in with
 * reload.
 */
package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.network.MainApi;
import com.zenridex.trablido.databinding.AccountFragmentBinding;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.dialog.MessageDialog;
import com.zenridex.trablido.ui.fragment.AccountFragment;

import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppTest {

    @Test
    public void registerLogOutAndLogInAgain() throws Exception {
        // A fresh registration leaves the username field empty and starts the points line at zero.
        MainActivity main = startApp();
        AccountFragment account = openAccount(main);
        AccountFragmentBinding b = register(account, "ana");
        assertEquals("ana", b.textName.getText().toString());
        assertEquals("", b.editUsername.getText().toString());
        assertEquals("Meus pontos: 0", b.pointsText.getText().toString());

        // Logging out first shows a MessageDialog, found by its tag. The session ends only once
        // its action button is pressed, and the login layout then comes back.
        b.btnLogout.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment") != null);
        ((MessageDialog) main.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment")).binding.actionButton.performClick();
        await(() -> b.loginLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.userLayout.getVisibility());

        // A wrong password keeps the typed username and the login layout, and reports the failure
        // only through a toast.
        submit(account, "ana", "", "errada");
        await(() -> toasts().contains("Usuário ou senha incorretos."));
        assertEquals("ana", b.editUsername.getText().toString());
        assertEquals(View.VISIBLE, b.loginLayout.getVisibility());
        submit(account, "ana", "", "segredo");
        await(() -> b.userLayout.getVisibility() == View.VISIBLE);
        assertEquals("ana", account.userUtils.getUser().getUsername());

        // The password goes in the form's body, not in the address.
        MainApi api = component().mainApiProvider.get();
        // The requests are only built here, never executed, so they can be inspected with no
        // server round trip. The body must be exactly the single field s, so the username and
        // email cannot be in it.
        for (okhttp3.Request call : new okhttp3.Request[] {api.login("ana", "segredo", null).request(),
                api.register("ana", "ana@example.com", "segredo", null).request()}) {
            assertNull(call.url().queryParameter("s"));
            Buffer body = new Buffer();
            call.body().writeTo(body);
            assertEquals("s=segredo", body.readUtf8());
        }
    }

    @Test
    public void listsShowAfterTogglesAndOpenTheListScreen() throws Exception {
        MainActivity main = startApp();
        AccountFragment account = openAccount(main);
        // The user id is read back from userUtils because the toggles below are tied to it on the
        // server.
        AccountFragmentBinding b = register(account, "bia");
        String id = account.userUtils.getUser().getId();
        MainApi api = component().mainApiProvider.get();
        api.toggleStatus("favoritos", id, "101").execute();
        api.toggleStatus("minha_lista", id, "102").execute();
        api.toggleStatus("minha_lista", id, "103").execute();
        api.toggleStatus("vistos", id, "20111").execute();
        // The toggles go straight to the API, so the fragment learns of them only through reload.
        // Expected counts: one favorite, two in the personal list, one viewed.
        reload(account);
        assertEquals(View.GONE, b.viewNotFound.getRoot().getVisibility());
        assertEquals(View.VISIBLE, b.pointsText.getVisibility());
        assertEquals(1, b.favoritesLayout.recyclerView.getAdapter().getItemCount());
        assertEquals(2, b.myListLayout.recyclerView.getAdapter().getItemCount());
        assertEquals(1, b.viewedLayout.recyclerView.getAdapter().getItemCount());
        TextView[] titles = {b.favoritesTitle, b.myListTitle, b.viewedTitle};
        String[] lists = {"favoritos", "minha_lista", "vistos"};
        // Each title, paired by index with its list key, opens ListActivity with that key as the
        // list id extra and the title's own text as the screen title.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(View.VISIBLE, titles[i].getVisibility());
            titles[i].performClick();
            ListActivity list = next(main, ListActivity.class);
            assertEquals(lists[i], list.getIntent().getStringExtra("ley-list-id"));
            assertEquals(titles[i].getText().toString(), list.getTitle().toString());
        }
    }

    @Test
    public void emptyListsShowOnlyNotFoundAndBlurHidesThePoints() throws Exception {
        // With this country code the account hides the points line. Empty lists show only the
        // not-found view.
        server.setCountryCode("US");
        AccountFragment account = openAccount(startApp());
        AccountFragmentBinding b = register(account, "duda");
        assertEquals(View.VISIBLE, b.viewNotFound.getRoot().getVisibility());
        assertEquals(View.GONE, b.favoritesTitle.getVisibility());
        assertEquals(View.GONE, b.myListTitle.getVisibility());
        assertEquals(View.GONE, b.viewedTitle.getVisibility());
        assertEquals(View.GONE, b.pointsText.getVisibility());

        // A viewed episode hides not-found, but under this country code the viewed title and the
        // points line stay hidden.
        component().mainApiProvider.get().toggleStatus("vistos", account.userUtils.getUser().getId(), "20111").execute();
        reload(account);
        assertEquals(View.GONE, b.viewNotFound.getRoot().getVisibility());
        assertEquals(View.GONE, b.viewedTitle.getVisibility());
        assertEquals(View.GONE, b.pointsText.getVisibility());
    }

    @Test
    public void aFavoriteAddedOnTheDetailsShowsWhenTheAccountIsShownAgain() {
        MainActivity main = startApp();
        AccountFragmentBinding b = register(openAccount(main), "lia");
        // Switching to home first makes the later openAccount a new tab selection. The favorite
        // then shows with no explicit reload.
        main.binding.bottomNav.setSelectedItemId(R.id.nav_home);
        DetailsActivity details = DetailsTest.details(server, "101", "filme");
        shadowOf(details).clickMenuItem(R.id.action_favorite);
        await(() -> details.video.isFavorite());
        openAccount(main);
        await(() -> b.favoritesLayout.recyclerView.getAdapter() != null
                && b.favoritesLayout.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, b.favoritesTitle.getVisibility());
    }

    /**
     * Asks the fragment to refresh its user views and waits until the loading view is gone, so
     * callers can assert right after. The fragment's binding must already exist.
     */
    static void reload(AccountFragment account) {
        account.updateUserViews();
        await(() -> account.binding.viewLoading.getRoot().getVisibility() == View.GONE);
    }

    /**
     * Selecting the tab does not build the fragment at once. The helper waits until the fragment
     * tagged f4 is an AccountFragment and also has a binding, since callers use the binding
     * straight away.
     */
    static AccountFragment openAccount(MainActivity main) {
        main.binding.bottomNav.setSelectedItemId(R.id.nav_account);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("f4") instanceof AccountFragment
                && ((AccountFragment) main.getSupportFragmentManager().findFragmentByTag("f4")).binding != null);
        return (AccountFragment) main.getSupportFragmentManager().findFragmentByTag("f4");
    }

    /** Registers through the form and waits for the account to load. */
    static AccountFragmentBinding register(AccountFragment account, String name) {
        // Switching the form to register mode shows the email field; the assertion proves the
        // switch happened before fields are filled.
        account.binding.textRegister.performClick();
        assertEquals(View.VISIBLE, account.binding.editEmail.getVisibility());
        submit(account, name, name + "@example.com", "segredo");
        // Both conditions are needed: the user layout appears before the user's lists finish
        // loading, and callers assert on those lists.
        await(() -> account.binding.userLayout.getVisibility() == View.VISIBLE
                && account.binding.viewLoading.getRoot().getVisibility() == View.GONE);
        return account.binding;
    }

    /**
     * All three fields are always set. Login passes an empty email so an earlier value does not
     * stay in the field.
     */
    static void submit(AccountFragment account, String user, String email, String password) {
        account.binding.editUsername.setText(user);
        account.binding.editEmail.setText(email);
        account.binding.editPassword.setText(password);
        account.binding.btnLogin.performClick();
    }

    /** The texts of the app's toasts, which hold them in their own view. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Each toast's text is read from the text_message view inside its own layout. The list
            // follows the order in which toasts were shown.
            texts.add(((TextView) toast.getView().findViewById(R.id.text_message)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the most recent toast; with no toasts shown, get(-1) throws.
     */
    static String toast() {
        List<String> texts = toasts();
        return texts.get(texts.size() - 1);
    }
}
