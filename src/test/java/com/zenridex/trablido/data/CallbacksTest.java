/*
 * Feeds each repository callback a canned answer with no network: a JSON string as a successful
 * body, an HTTP error response or a failure. Each test then checks the object the callback leaves
 * in its MutableLiveData. Every callback gets null for its repository argument and for the Call.
 * The answer helper feeds and waits for the String-typed callbacks. The other cases call
 * onResponse or onFailure themselves, then drain the main looper the same way.
 */
package com.zenridex.trablido.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.Config;
import com.zenridex.trablido.data.model.IPJson;
import com.zenridex.trablido.data.model.Tmdb;
import com.zenridex.trablido.data.repository.AccountCallback;
import com.zenridex.trablido.data.repository.AccountVideosCallback;
import com.zenridex.trablido.data.repository.ConfigCallback;
import com.zenridex.trablido.data.repository.EpisodesCallback;
import com.zenridex.trablido.data.repository.HomeCallback;
import com.zenridex.trablido.data.repository.IpCallback;
import com.zenridex.trablido.data.repository.PedidosCallback;
import com.zenridex.trablido.data.repository.PlayerRepositoryCallback;
import com.zenridex.trablido.data.repository.RequestPointsCallback;
import com.zenridex.trablido.data.repository.StatusCallback;
import com.zenridex.trablido.data.repository.TmdbCallback;
import com.zenridex.trablido.data.repository.UserCallback;
import com.zenridex.trablido.data.repository.VideoListCallback;
import com.zenridex.trablido.data.repository.VideoSearchCallback;
import com.zenridex.trablido.data.response.AccountResponse;
import com.zenridex.trablido.data.response.ConfigResponse;
import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.data.response.ExplorerResponse;
import com.zenridex.trablido.data.response.HomeResponse;
import com.zenridex.trablido.data.response.PedidosResponse;
import com.zenridex.trablido.data.response.PlayerResponse;
import com.zenridex.trablido.data.response.PointsResponse;
import com.zenridex.trablido.data.response.TmdbResponse;
import com.zenridex.trablido.data.response.UserResponse;
import com.zenridex.trablido.data.response.VideosResponse;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    /**
     * Tests reuse one result across several answers, so getValue returns whatever the latest
     * callback left there; a callback that set nothing would make this return the previous answer.
     */
    static <T> T answer(Callback<String> callback, MutableLiveData<T> result, String body) {
        if (body == null) {
            // A null body is the offline case: the callback gets onFailure with an IOException
            // instead of a response.
            callback.onFailure(null, new java.io.IOException("offline"));
        } else {
            callback.onResponse(null, Response.success(body));
        }
        // Draining the main looper delivers anything the callback queued for the main thread, so
        // the getValue below sees it.
        shadowOf(Looper.getMainLooper()).idle();
        return result.getValue();
    }

    @Test
    public void homeReadsBannersSectionsEpisodesAndGenres() {
        MutableLiveData<HomeResponse> result = new MutableLiveData<>();
        // posts is an object keyed by index, not an array, and still reads as the sections list;
        // destacados reads as banners and generos as genres.
        HomeResponse home = answer(new HomeCallback(null, result), result, "{\"destacados\":[{\"id\":\"1\",\"name\":\"A\"}],"
                + "\"posts\":{\"0\":{\"title\":\"Filmes\",\"id\":3,\"list\":[{\"id\":\"2\",\"name\":\"B\"}]}},"
                + "\"episodes\":{\"list\":[{\"id\":\"9\",\"name\":\"E1\",\"serieId\":\"4\"}]},"
                + "\"generos\":[{\"id\":\"7\",\"name\":\"Ação\"}]}");
        assertTrue(home.isSuccess());
        assertEquals("A", home.getBanners().get(0).getName());
        assertEquals("Filmes", home.getSections().get(0).getTitle());
        assertEquals("B", home.getSections().get(0).getData().get(0).getName());
        assertEquals("4", home.getEpisodes().get(0).getSerieId());
        assertEquals("Ação", home.getGenres().get(0).getName());
        // The failure answer must still leave a HomeResponse, because isSuccess is called on it
        // directly.
        assertFalse(answer(new HomeCallback(null, result), result, null).isSuccess());
    }

    @Test
    public void ipIsSuccessfulOnlyWithStatusSuccess() {
        MutableLiveData<IPJson> result = new MutableLiveData<>();
        // getIp reads the query field and getCountryCode the countryCode field.
        IPJson ip = answer(new IpCallback(null, result), result,
                "{\"status\":\"success\",\"countryCode\":\"BR\",\"query\":\"1.2.3.4\",\"org\":\"Net\"}");
        assertTrue(ip.isSuccess());
        assertEquals("BR", ip.getCountryCode());
        assertEquals("1.2.3.4", ip.getIp());
        // A well-formed answer with status fail is still unsuccessful, so success rests on the
        // status value, not on a response arriving.
        assertFalse(answer(new IpCallback(null, result), result, "{\"status\":\"fail\"}").isSuccess());
        assertFalse(answer(new IpCallback(null, result), result, null).isSuccess());
    }

    @Test
    public void accountReadsListsAsArraysOrObjects() {
        MutableLiveData<AccountResponse> result = new MutableLiveData<>();
        // favoritos comes as an array and lista as an index-keyed object; both read as lists.
        AccountResponse account = answer(new AccountCallback(null, result), result, "{\"pontos\":40,"
                + "\"favoritos\":[{\"id\":\"1\",\"name\":\"A\"}],\"lista\":{\"0\":{\"id\":\"2\",\"name\":\"B\"}},"
                + "\"vistos\":[{\"id\":\"9\",\"serieId\":\"3\",\"serieName\":\"S\"}]}");
        assertEquals(40, account.getMyPoints());
        assertEquals("A", account.getFavorites().get(0).getName());
        assertEquals("B", account.getMyList().get(0).getName());
        // A viewed entry is read by its series: id "3" and name "S" come from serieId and
        // serieName, not from the entry's own id "9".
        assertEquals("3", account.getViewed().get(0).getId());
        assertEquals("S", account.getViewed().get(0).getName());
        assertFalse(answer(new AccountCallback(null, result), result, null).isSuccess());
    }

    @Test
    public void configReadsTheStandInConfigAndFailsOnABrokenOne() throws Exception {
        String body;
        // Reads the config file shipped as a test resource; a missing resource makes in null and
        // readAllBytes throw.
        try (InputStream in = getClass().getResourceAsStream("/standin/app_config.json")) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        MutableLiveData<ConfigResponse> result = new MutableLiveData<>();
        Config config = answer(new ConfigCallback(null, result), result, body).getConfig();
        assertEquals("BR", config.getValidation().getCountries().get(0));
        assertEquals(2, config.getValidation().getTryCount());
        assertEquals(3, config.getAds().rewardedType);
        assertEquals(1, config.getAds().adsType);
        assertEquals("admob-banner", config.getAds().admob.bannerId);
        assertEquals("Ajuda", config.getPlayerMessage().getActionTitle());
        assertTrue(config.getMsg().isEnabled());
        // A body that is valid JSON but holds only emailSupport is unsuccessful, so a config
        // lacking its other sections is rejected rather than partly filled.
        assertFalse(answer(new ConfigCallback(null, result), result, "{\"emailSupport\":\"x\"}").isSuccess());
        assertFalse(answer(new ConfigCallback(null, result), result, null).isSuccess());
    }

    @Test
    public void userReadsLoginOrTheServersError() {
        MutableLiveData<UserResponse> result = new MutableLiveData<>();
        // Success comes with a login.dados object whose ID and pontos become the user's id and
        // points.
        UserResponse login = answer(new UserCallback(null, result), result, "{\"message\":\"ok\",\"login\":{\"dados\":"
                + "{\"ID\":\"5\",\"user_login\":\"ana\",\"user_email\":\"a@x\",\"display_name\":\"Ana\","
                + "\"description\":\"2026\",\"pontos\":3}}}");
        assertTrue(login.isSuccess());
        assertEquals("5", login.getUser().getId());
        assertEquals(3, login.getUser().getPoints());
        // Without login the answer fails, and the server's text becomes the message whether it is
        // sent as msg or as message.
        UserResponse error = answer(new UserCallback(null, result), result, "{\"msg\":\"Senha incorreta\"}");
        assertFalse(error.isSuccess());
        assertEquals("Senha incorreta", error.getMessage());
        error = answer(new UserCallback(null, result), result, "{\"response\":false,\"message\":\"Usuário existe\"}");
        assertEquals("Usuário existe", error.getMessage());
        assertFalse(answer(new UserCallback(null, result), result, null).isSuccess());
    }

    @Test
    public void anErrorAnswerOrAMissingListIsAFailedResult() {
        MutableLiveData<ConfigResponse> config = new MutableLiveData<>();
        // An HTTP 500 reaches onResponse, not onFailure, so this checks that each callback also
        // treats a non-2xx response as a failure.
        new ConfigCallback(null, config).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        MutableLiveData<UserResponse> user = new MutableLiveData<>();
        new UserCallback(null, user).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        MutableLiveData<Boolean> status = new MutableLiveData<>();
        new StatusCallback(null, status).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        // One drain delivers the values of all three callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(config.getValue().isSuccess());
        assertFalse(user.getValue().isSuccess());
        // status holds a Boolean that assertFalse unboxes, so a null value here would throw
        // instead of failing the assertion.
        assertFalse(status.getValue());
        MutableLiveData<AccountResponse> account = new MutableLiveData<>();
        // Points plus empty favoritos and lista, with no vistos key, still give an unsuccessful
        // account.
        assertFalse(answer(new AccountCallback(null, account), account, "{\"pontos\":4,\"favoritos\":[],\"lista\":[]}").isSuccess());
    }

    @Test
    public void requestsAndPointsAndStatus() {
        MutableLiveData<PedidosResponse> pedidos = new MutableLiveData<>();
        // The requests answer is a bare JSON array, read into getPedidos; nome becomes the name.
        PedidosResponse page = answer(new PedidosCallback(null, pedidos), pedidos,
                "[{\"ID\":\"1\",\"nome\":\"Duna\",\"tmdb\":\"438631\",\"tipo\":\"movie\",\"count\":2}]");
        assertEquals("Duna", page.getPedidos().get(0).getName());
        assertEquals(2, page.getPedidos().get(0).getCount());
        assertFalse(answer(new PedidosCallback(null, pedidos), pedidos, null).isSuccess());

        MutableLiveData<PointsResponse> points = new MutableLiveData<>();
        // A points answer exposes its message and the new total as sent.
        PointsResponse added = answer(new RequestPointsCallback(null, points), points,
                "{\"success\":true,\"message\":\"+1 ponto\",\"points\":4}");
        assertEquals("+1 ponto", added.getMessage());
        assertEquals(4, added.getPoints());
        assertFalse(answer(new RequestPointsCallback(null, points), points, null).isSuccess());

        MutableLiveData<Boolean> status = new MutableLiveData<>();
        // A status answer counts only when status is success; error and failure both give false.
        assertTrue(answer(new StatusCallback(null, status), status, "{\"status\":\"success\"}"));
        assertFalse(answer(new StatusCallback(null, status), status, "{\"status\":\"error\"}"));
        assertFalse(answer(new StatusCallback(null, status), status, null));
    }

    @Test
    public void pagedListsOfVideosAndEpisodes() {
        // One body with list, pages and count serves both the search and the explorer callbacks;
        // the genres inside each video are read as objects.
        String list = "{\"list\":[{\"id\":\"1\",\"name\":\"A\",\"genres\":[{\"id\":\"7\",\"name\":\"Drama\"}]}],"
                + "\"pages\":3,\"count\":21}";
        MutableLiveData<VideosResponse> videos = new MutableLiveData<>();
        VideosResponse search = answer(new VideoSearchCallback(null, videos), videos, list);
        assertEquals(3, search.getPages());
        assertEquals(21, search.getCount());
        assertEquals("Drama", search.getVideos().get(0).getGenres().get(0).getName());
        assertFalse(answer(new VideoSearchCallback(null, videos), videos, null).isSuccess());
        // For the viewed list, the entry's serieName becomes the video name, as in the account
        // answer.
        VideosResponse viewed = answer(new AccountVideosCallback(null, "vistos", videos), videos,
                "{\"list\":[{\"id\":\"9\",\"serieId\":\"3\",\"serieName\":\"S\"}]}");
        assertEquals("S", viewed.getVideos().get(0).getName());

        MutableLiveData<ExplorerResponse> explorer = new MutableLiveData<>();
        assertEquals("A", answer(new VideoListCallback(null, explorer), explorer, list).getVideos().get(0).getName());
        // An empty object, with no list at all, fails the explorer result.
        assertFalse(answer(new VideoListCallback(null, explorer), explorer, "{}").isSuccess());

        MutableLiveData<EpisodeResponse> episodes = new MutableLiveData<>();
        EpisodeResponse season = answer(new EpisodesCallback(null, episodes), episodes,
                "{\"list\":[{\"id\":\"9\",\"name\":\"E1\",\"checked\":true}],\"pages\":2}");
        assertTrue(season.getEpisodes().get(0).isChecked());
        assertEquals(2, season.getPages());
        assertFalse(answer(new EpisodesCallback(null, episodes), episodes, null).isSuccess());
    }

    @Test
    public void playerLinksTurnHttpsOnlyWithSsl() {
        String body = "{\"players\":[{\"id\":\"1\",\"name\":\"Dublado\",\"slug\":\"http://host/v.mp4\"}]}";
        MutableLiveData<PlayerResponse> result = new MutableLiveData<>();
        assertEquals("https://host/v.mp4",
                answer(new PlayerRepositoryCallback(null, true, result), result, body).getPlayer().get(0).getSlug());
        assertEquals("http://host/v.mp4",
                answer(new PlayerRepositoryCallback(null, false, result), result, body).getPlayer().get(0).getSlug());
        assertFalse(answer(new PlayerRepositoryCallback(null, false, result), result, null).isSuccess());
    }

    @Test
    public void tmdbResultsTakeTheSearchedType() {
        MutableLiveData<TmdbResponse> result = new MutableLiveData<>();
        // TmdbCallback takes a TmdbResponse rather than a String, so it gets an object built here
        // instead of going through answer.
        TmdbResponse page = new TmdbResponse();
        Tmdb tmdb = new Tmdb();
        page.getData().add(tmdb);
        new TmdbCallback(null, "tv", result).onResponse(null, Response.success(page));
        shadowOf(Looper.getMainLooper()).idle();
        // The type read back is "tv", the one passed to the callback, since the item was built
        // here without setting one.
        assertEquals("tv", result.getValue().getData().get(0).getType());
        new TmdbCallback(null, "tv", result).onFailure(null, new java.io.IOException());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.getValue().isSuccess());
    }
}
