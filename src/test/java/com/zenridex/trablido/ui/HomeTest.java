/*
 * Tests the home tab: a full load from the server, the message card, links from banners, sections,
 * episodes, genres and recents, and recovery after a failed load. The tests wait for
 * sectionAdapter before reading counts, because it is set only after the home data arrives. The
 * failure test stops the server and later starts a new one, pointing the app at it through the
 * ServerSettingInterceptor property so a retry reaches it. HomeCallback is also checked on its
 * own.
 */
package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.di.ServerSettingInterceptor;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.repository.HomeCallback;
import com.zenridex.trablido.data.response.HomeResponse;
import com.zenridex.trablido.databinding.HomePageFragmentBinding;
import com.zenridex.trablido.databinding.VideoSectionBinding;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.fragment.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.ResponseBody;
import retrofit2.Response;
import standin.StandInServer;

public class HomeTest extends ScreenTest {

    @Test
    public void homeFilledAndViewMoreOpensTheList() {
        // The config patch adds a message whose action is a URI. Tapping the message card must
        // start an Intent with that data string.
        server.patchConfig("{\"msg\":{\"action\":\"trablido://news\"}}");
        MainActivity main = startApp();
        HomePageFragment home = page(main, 0);
        await(() -> home.sectionAdapter != null);
        HomePageFragmentBinding b = home.binding;
        // A full load gives three banners, four sections, and six entries each for episodes and
        // genres.
        assertEquals(3, b.vpBanners.getAdapter().getItemCount());
        assertEquals(4, count(b.rvSections));
        assertEquals(6, count(b.rvEpisodes));
        assertEquals(6, count(b.rvGenres));
        assertEquals(View.VISIBLE, b.recentEpisodes.getVisibility());
        assertEquals(View.VISIBLE, b.msg.getVisibility());
        assertEquals("Bem-vindo", b.textMsgTitle.getText().toString());
        assertEquals(View.GONE, b.viewLoading.getRoot().getVisibility());
        b.msg.performClick();
        assertEquals("trablido://news", started(main).getDataString());
        // The banner pager's first child is the RecyclerView that ViewPager2 holds inside, so its
        // rows can be clicked like any list.
        row((RecyclerView) b.vpBanners.getChildAt(0), 0).performClick();
        assertEquals(DetailsActivity.class.getName(), started(main).getComponent().getClassName());

        VideoSectionBinding section = VideoSectionBinding.bind(row(b.rvSections, 0));
        assertEquals(View.VISIBLE, section.moreText.getVisibility());
        section.moreText.performClick();
        Intent intent = started(main);
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("all", intent.getStringExtra("key-list-type"));
        assertEquals("1", intent.getStringExtra("ley-list-id"));
        // Building ListActivity from the captured Intent checks that the extras alone are enough
        // for it to load the first section's six videos and title.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        await(() -> count(list.binding.recyclerView) == 6);
        assertEquals("Lançamentos", list.getTitle().toString());
    }

    @Test
    public void failedLoadShowsNotFoundAndRetryLoadsAgain() throws Exception {
        startApp();
        // The app starts before the server stops, so only the new MainActivity's home load fails.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = page(main, 0);
        HomePageFragmentBinding b = home.binding;
        await(() -> b.viewNotFound.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.viewLoading.getRoot().getVisibility());

        // Port 0 takes any free port, so the URL changes. The system property is updated before
        // retry so the next request goes to the new server.
        server = StandInServer.start(0);
        System.setProperty(ServerSettingInterceptor.SETTING, server.url());
        b.viewNotFound.retryButton.performClick();
        await(() -> count(b.rvSections) == 4);
        assertEquals(View.GONE, b.viewNotFound.getRoot().getVisibility());
        assertEquals(View.GONE, b.viewLoading.getRoot().getVisibility());
    }

    @Test
    public void anErrorAnswerIsAFailedLoadToo() {
        MutableLiveData<HomeResponse> result = new MutableLiveData<>();
        // An error response with no call and a null first argument must still post a HomeResponse
        // whose isSuccess is false. The await covers a value that is posted rather than set.
        new HomeCallback(null, result).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        await(() -> result.getValue() != null);
        assertFalse(result.getValue().isSuccess());
    }

    @Test
    public void episodesGenresAndContinueWatchingOpenTheirScreens() {
        MainActivity main = startApp();
        HomePageFragment home = page(main, 0);
        await(() -> home.sectionAdapter != null);
        HomePageFragmentBinding b = home.binding;

        row(b.rvEpisodes, 0).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("OptionsDialogFragment") != null);
        // An episode opens the play options dialog with SERIE as its category argument.
        assertEquals("SERIE", main.getSupportFragmentManager().findFragmentByTag("OptionsDialogFragment")
                .requireArguments().getString("key-category"));

        b.textEpisodesMore.performClick();
        assertTrue(started(main).getBooleanExtra("key-list-episodes", false));

        row(b.rvGenres, 0).performClick();
        Intent genre = started(main);
        assertEquals("all", genre.getStringExtra("key-list-type"));
        assertEquals("21", genre.getStringExtra("ley-list-id"));

        assertEquals(View.GONE, b.recents.rootView.getVisibility());
        Video video = new Video();
        video.setId("106");
        video.setName("Sombras na Serra");
        video.setRecents(true);
        // A video flagged as recent, written into the local store, makes the recents row appear
        // with no reload.
        home.homeViewModel.repository.localStore.insert(video);
        await(() -> b.recents.rootView.getVisibility() == View.VISIBLE);
        row(b.recents.recyclerView, 0).performClick();
        Intent details = started(main);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("106", ((Video) details.getParcelableExtra("key-video")).getId());
        b.recents.moreText.performClick();
        assertTrue(started(main).getBooleanExtra("key-recents", false));
        // A long press on the same title in a section of the catalog deletes nothing.
        View release = row(VideoSectionBinding.bind(row(b.rvSections, 0)).recyclerView, 0);
        assertEquals("Sombras na Serra", ((TextView) release.findViewById(R.id.text_name)).getText().toString());
        release.performLongClick();
        // The stored recent is still there after the long press in the catalog section.
        assertNotNull(home.homeViewModel.repository.localStore.getById("106"));
        // A long press inside recents removes the entry, and with no recents left the row hides.
        row(b.recents.recyclerView, 0).performLongClick();
        await(() -> b.recents.rootView.getVisibility() == View.GONE);
    }
}
