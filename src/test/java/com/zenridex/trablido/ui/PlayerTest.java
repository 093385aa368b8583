/*
 * Drives the app's playback paths against the test server. A details screen opens the options
 * dialog. A mode row there swaps the dialog's list over to links, and clicking a link starts the
 * in-app player, an outside app or a download. The options helper waits for the dialog by tag,
 * links chooses a mode and waits for the adapter swap, and play advances the main looper in steps
 * until the player reaches a state. The tests rely on AppTest's startApp, server and await, and on
 * the recents database and ConfigUtils singletons that the app also uses.
 */
package com.zenridex.trablido.ui;

import static com.zenridex.trablido.ui.DetailsTest.details;
import static com.zenridex.trablido.ui.DetailsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.db.RecentsDatabase;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.databinding.LoadingListBinding;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.activity.ExoPlayerActivity;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PlayerTest extends AppTest {

    /**
     * The cast requires the id to name a TextView inside the view; an id not found there gives
     * null and so a NullPointerException.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Asks the recents DAO for a single row and reads its video subtitle, so it fails when nothing
     * has been recorded yet.
     */
    static String newestRecent() {
        return value(RecentsDatabase.instance.recentsDao().getRecents(1)).get(0).getVideoSubtitle();
    }

    static LoadingListBinding options(FragmentActivity activity) {
        // A Supplier so that the fragment manager is searched again on every poll, since the
        // dialog is added after the click that shows it.
        Supplier<OptionsDialogFragment> options = () -> (OptionsDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("OptionsDialogFragment");
        // The fragment can be found before its binding is set, so both must be non-null before the
        // binding is returned.
        await(() -> options.get() != null && options.get().binding != null);
        return options.get().binding;
    }

    /** Chooses a mode of the options that the activity shows and waits for its links. */
    static RecyclerView links(FragmentActivity activity, int mode) {
        // Modes and links share this one RecyclerView, so the list must be captured before the
        // click that swaps its adapter.
        RecyclerView list = options(activity).recyclerView;
        row(list, mode).performClick();
        // The adapter turning into a PlayerAdapter is the only sign that the links for the chosen
        // mode have loaded.
        await(() -> list.getAdapter() instanceof OptionsDialogFragment.PlayerAdapter);
        return list;
    }

    @Test
    public void episodePlaysInTheAppsPlayer() {
        startApp();
        DetailsActivity activity = details(server, "201", "serie");
        await(() -> activity.episodeAdapter.getItemCount() == 3);
        // Row 2 is the last of the three episodes, so the intent below carries an empty
        // next-episode id and the player disables its next control.
        row(activity.binding.recyclerEpisodes, 2).performClick();
        // The dialog opens on its mode list, here three rows, before any links are loaded.
        assertEquals(3, options(activity).recyclerView.getAdapter().getItemCount());
        RecyclerView links = links(activity, 0);
        assertEquals("Dublado", text(row(links, 0), R.id.tv_title));
        row(links, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.url() + "/media/20113-dublado.mp4", intent.getStringExtra("player-url"));
        assertEquals("Vila Esperança", intent.getStringExtra("player-title"));
        assertEquals("", intent.getStringExtra("player-next-episode-id"));

        // setup runs create, start and resume with the exact intent that the details screen
        // started.
        ActivityController<ExoPlayerActivity> controller = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
        ExoPlayerActivity player = controller.get();
        assertEquals("Festa Junina", player.binding.player.d_3.subtitle.getText().toString());
        assertFalse(player.binding.player.d_3.next.isEnabled());
        // Pip is on in the default config, so leaving the activity enters picture-in-picture; the
        // last test turns pipEnabled off to get the opposite.
        controller.userLeaving();
        assertTrue(player.isInPictureInPictureMode());
        // The host does not tell the activity of the mode it entered; the system would.
        player.onPictureInPictureModeChanged(true, player.getResources().getConfiguration());
        assertEquals(View.GONE, player.binding.player.d_3.getVisibility());
        // Pausing stores the playback position under title plus subtitle plus ".position", here
        // "Vila Esperança" + "Festa Junina" + ".position".
        controller.pause();
        assertTrue(player.binding.player.u.preferences.contains("Vila EsperançaFesta Junina.position"));
        // A "finish_activity" broadcast closes the player; idling the main looper delivers it
        // before the check.
        player.sendBroadcast(new Intent("finish_activity"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
    }

    @Test
    public void movieLinksFollowTheCategoryAndSslRules() {
        startApp();
        DetailsActivity activity = details(server, "101", "filme");
        // The play button records the movie as the newest recent before it opens the options.
        activity.binding.btnPlay.performClick();
        assertEquals("O Último Farol", newestRecent());
        row(links(activity, 1), 1).performClick();
        Intent vlc = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        String https = "https" + server.url().substring(4);
        assertEquals(https + "/media/101-legendado.mp4", vlc.getDataString());

        activity.binding.btnDownload.performClick();
        row(links(activity, 0), 0).performClick();
        // The shadow DownloadManager keeps every enqueued request, and index 0 is the first one.
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(https + "/media/101-dublado.mp4", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // This changes the shared config singleton directly, and from here on the cast link keeps
        // the server's own scheme, not the https form.
        ConfigUtils.getInstance(activity).getConfig().setServer2Enabled(true);
        activity.binding.btnCast.performClick();
        row(links(activity, 0), 0).performClick();
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instantbits.cast.webvideo", cast.getPackage());
        assertEquals(server.url() + "/media/101-dublado.mp4", cast.getDataString());

        // Any category but "FILME" asks for an episode's links, which a movie has none of.
        OptionsDialogFragment.newInstance(ActionType.PLAY, "101", "O Último Farol", "SERIE", "")
                .show(activity.getSupportFragmentManager(), "OptionsDialogFragment");
        LoadingListBinding binding = options(activity);
        // Choosing a mode with a non-"FILME" category fails to load links, so the dialog shows a
        // toast, hides its progress bar and returns to the mode list.
        row(binding.recyclerView, 0).performClick();
        await(() -> binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Não foi possível carregar os servidores.", text(ShadowToast.getLatestToast().getView(), R.id.text_message));
        assertTrue(binding.recyclerView.getAdapter() instanceof OptionsDialogFragment.ModeAdapter);
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
    }

    /** Runs the main looper's clock on in steps until the condition holds. */
    static void play(BooleanSupplier condition, long step) throws InterruptedException {
        // Up to 200 rounds, each moving the looper clock on by step ms and sleeping 20 ms of real
        // time so that background threads can work; with step 100 that is at most 20 seconds of
        // looper time. The assert after the loop makes a condition that is never met fail the test
        // instead of hanging it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void failingSourceIsRetriedThenTheMessageShows() throws InterruptedException {
        // With pip turned off, leaving the activity must not enter picture-in-picture.
        server.patchConfig("{\"pipEnabled\": false}");
        startApp();
        Intent intent = new Intent().putExtra("player-url", server.url() + "/media/20112-dublado.mp4")
                .putExtra("player-title", "Vila Esperança").putExtra("player-subtitle", "O Poço");
        ActivityController<ExoPlayerActivity> controller = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
        ExoPlayerActivity player = controller.get();
        assertEquals(View.GONE, player.binding.player.d_3.g.getVisibility());
        controller.userLeaving();
        assertFalse(player.isInPictureInPictureMode());

        play(() -> player.binding.player.w.getPlayerError() != null, 100);
        // When the first error appears no retry has run yet; 500 ms later the first retry has been
        // made.
        assertEquals(0, player.retryAttempts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, player.retryAttempts);
        // The error view stays hidden while retries are left.
        assertEquals(View.GONE, player.errorBinding.rootView.getVisibility());
        play(() -> player.errorBinding.rootView.getVisibility() == View.VISIBLE, 500);
        // The message appears only once retryAttempts has reached 3, so three retries run before
        // the user sees the error.
        assertEquals(3, player.retryAttempts);
        assertEquals("Não foi possível reproduzir", player.errorBinding.titleView.getText().toString());
        assertEquals("Tente outro servidor.", player.errorBinding.messageView.getText().toString());
        // The error's action button starts a view of the help link.
        player.errorBinding.actionButton.performClick();
        assertEquals("https://example.com/ajuda", shadowOf(player).getNextStartedActivity().getDataString());
    }
}
