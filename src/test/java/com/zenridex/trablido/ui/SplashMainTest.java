/*
 * Tests startup, which is driven by the config. The blur flag turns on outside the allowed country
 * and for the forced trailer version. A config that fails to load keeps the splash screen open.
 * The main screen's search item opens a search. An app message stays open after its action when
 * forced and closes otherwise. blur reads the ConfigUtils singleton as the last startApp loaded
 * it.
 */
package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.activity.SearchActivity;
import com.zenridex.trablido.ui.activity.SplashActivity;
import com.zenridex.trablido.ui.dialog.AppMessageDialog;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashMainTest extends AppTest {

    static boolean blur() {
        return ConfigUtils.getInstance(RuntimeEnvironment.getApplication()).getConfig().isBlurEnabled();
    }

    @Test
    public void blurIsOffInsideTheAllowedCountriesAndOnOutside() {
        startApp();
        assertFalse(blur());
        // The country is changed on the server and the app is started again so that the config is
        // read anew.
        server.setCountryCode("US");
        startApp();
        assertTrue(blur());
    }

    @Test
    public void theForcedTrailerVersionIsBlurred() {
        // Blur holds when the forced trailer version name is "1.0" and is off after the second
        // patch, which changes only the name to "1.1".
        server.patchConfig("{\"validation\":{\"forceTrailerEnabled\":true,\"forceTrailerVersionName\":\"1.0\"}}");
        startApp();
        assertTrue(blur());
        server.patchConfig("{\"validation\":{\"forceTrailerVersionName\":\"1.1\"}}");
        startApp();
        assertFalse(blur());
    }

    @Test
    public void aConfigThatFailsToLoadKeepsTheSplash() {
        // Replaces the whole config with one holding only emailSupport. The splash then shows the
        // load error, starts nothing, stays open and leaves the config null.
        server.setConfig("{\"emailSupport\":\"x\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertNull(ConfigUtils.getInstance(splash).getConfig());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.text_message);
        assertEquals(splash.getString(R.string.error_to_load_config), message.getText().toString());
    }

    @Test
    public void theSearchItemOpensTheSearchWithTheQuery() {
        MainActivity main = startApp();
        SearchView searchView = (SearchView) main.searchMenuItem.getActionView();
        // The search item is expanded before the query is submitted; submitting starts
        // SearchActivity and collapses the item again.
        main.searchMenuItem.expandActionView();
        searchView.setQuery("farol", true);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("farol", search.getStringExtra("key-list-query"));
        assertFalse(main.searchMenuItem.isActionViewExpanded());
    }

    @Test
    public void theAppMessageShowsAndItsActionOpensTheUrl() {
        server.patchConfig("{\"appMessage\":{\"title\":\"Nova versão\",\"message\":\"Atualize o app\","
                + "\"actionUrl\":\"https://example.com/app\",\"actionTitle\":\"Atualizar\",\"force\":true,\"cancelable\":false}}");
        MainActivity main = startApp();
        // Idling lets the dialog that startApp posted be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AppMessageDialog dialog = (AppMessageDialog) main.getSupportFragmentManager().findFragmentByTag("AppMessageDialog");
        assertEquals("Atualize o app", dialog.binding.messageView.getText().toString());
        assertFalse(dialog.isCancelable());
        dialog.binding.actionButton.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals("https://example.com/app", view.getDataString());
        // A forced message stays added after its action; the non-forced one below is dismissed by
        // the same click.
        assertTrue(dialog.isAdded());

        server.patchConfig("{\"appMessage\":{\"force\":false}}");
        main = startApp();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AppMessageDialog) main.getSupportFragmentManager().findFragmentByTag("AppMessageDialog");
        dialog.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
