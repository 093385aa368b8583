/*
 * Tests the app's APIs, repositories and callbacks against the stand-in for its four servers
 * (standin.StandInServer), reached through the "trablido.server" setting.
 */
package com.zenridex.trablido.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.AppComponent;
import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.data.model.Config;
import com.zenridex.trablido.data.model.IPJson;
import com.zenridex.trablido.data.model.Pedido;
import com.zenridex.trablido.data.model.PedidoRequest;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.network.MainApi;
import com.zenridex.trablido.data.repository.AccountCallback;
import com.zenridex.trablido.data.repository.AccountVideosCallback;
import com.zenridex.trablido.data.repository.AppRepository;
import com.zenridex.trablido.data.repository.ConfigCallback;
import com.zenridex.trablido.data.repository.EpisodesCallback;
import com.zenridex.trablido.data.repository.HomeCallback;
import com.zenridex.trablido.data.repository.IpCallback;
import com.zenridex.trablido.data.repository.PedidosCallback;
import com.zenridex.trablido.data.repository.RemoteRepository;
import com.zenridex.trablido.data.repository.RequestPointsCallback;
import com.zenridex.trablido.data.repository.StatusCallback;
import com.zenridex.trablido.data.repository.TmdbCallback;
import com.zenridex.trablido.data.repository.TmdbRepository;
import com.zenridex.trablido.data.repository.UserCallback;
import com.zenridex.trablido.data.repository.UserRepository;
import com.zenridex.trablido.data.repository.VideoListCallback;
import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.data.repository.VideoSearchCallback;
import com.zenridex.trablido.data.response.AccountResponse;
import com.zenridex.trablido.data.response.ConfigResponse;
import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.data.response.ExplorerResponse;
import com.zenridex.trablido.data.response.HomeResponse;
import com.zenridex.trablido.data.response.PedidosResponse;
import com.zenridex.trablido.data.response.PointsResponse;
import com.zenridex.trablido.data.response.TmdbResponse;
import com.zenridex.trablido.data.response.UserResponse;
import com.zenridex.trablido.data.response.VideosResponse;
import com.zenridex.trablido.ui.viewmodel.UserViewModel;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Tests that need a user register one under their own name and use the id it returns, so points
 * start at zero as the assertions expect.
 */
public class StandInServerTest extends AppTest {

    /**
     * Filled in setUpApis before each test; the repositories go to the callbacks and view models,
     * while app and tmdb also expose the raw APIs some tests call directly.
     */
    private MainApi mainApi;
    private AppRepository app;
    private UserRepository users;
    private VideoRepository videos;
    private TmdbRepository tmdb;

    /** The app's own client and APIs, from its component, which the setting sends to the stand-in. */
    @Before
    public void setUpApis() {
        AppComponent component = component();
        mainApi = component.mainApiProvider.get();
        app = component.homePageRepositoryProvider.get();
        users = component.userRepositoryProvider.get();
        videos = component.videoRepositoryProvider.get();
        tmdb = component.tmdbRepositoryProvider.get();
    }

    /**
     * Retrofit's enqueue answers on another thread, so ask waits for the value through value
     * instead of reading the LiveData at once. The function lets each caller choose the callback
     * and its repository while ask owns the fresh result.
     */
    static <B, T> T ask(Call<B> call, Function<MutableLiveData<T>, Callback<B>> callback) throws InterruptedException {
        MutableLiveData<T> result = new MutableLiveData<>();
        call.enqueue(callback.apply(result));
        return value(result);
    }

    private UserResponse register(String name) throws InterruptedException {
        // Every user gets the same password, which the login in registerThenLogIn relies on, and
        // an email made from the name.
        return ask(mainApi.register(name, name + "@example.com", "senha", null), r -> new UserCallback(users, r));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        String id = register("ana").getUser().getId();
        // The same name in another case is refused with a message, so the server compares names
        // without regard to case.
        UserResponse taken = register("Ana");
        assertFalse(taken.isSuccess());
        assertFalse(taken.getMessage().isEmpty());

        UserResponse wrong = ask(mainApi.login("ana", "errada", null), r -> new UserCallback(users, r));
        assertFalse(wrong.isSuccess());
        assertFalse(wrong.getMessage().isEmpty());
        UserResponse login = ask(mainApi.login("ana", "senha", null), r -> new UserCallback(users, r));
        assertTrue(login.isSuccess());
        // A correct login returns the id from registration, the email derived from the name and
        // zero points for a new user.
        assertEquals(id, login.getUser().getId());
        assertEquals("ana@example.com", login.getUser().getEmail());
        assertEquals(0, login.getUser().getPoints());
    }

    @Test
    public void homeSectionsOpenAsLists() throws Exception {
        HomeResponse home = ask(mainApi.fetchHome(), r -> new HomeCallback(app, r));
        // These figures describe the server's catalog as the home answer gives it: three banners,
        // four sections with the first having id 1, and six genres.
        assertEquals(3, home.getBanners().size());
        assertEquals("Lançamentos", home.getSections().get(0).getTitle());
        assertEquals(1, home.getSections().get(0).getId());
        assertEquals("Animes", home.getSections().get(3).getTitle());
        assertEquals(6, home.getGenres().size());
        // Poster addresses are built on the server's own URL, so they are checked against
        // server.url() rather than a fixed host.
        assertTrue(home.getBanners().get(0).getPoster().startsWith(server.url() + "/img/"));
        assertEquals("Zero", home.getEpisodes().get(0).getName());

        // Opening section "1", the first section's id, gives the same first video as the home
        // preview of that section.
        VideosResponse section = value(new VideoViewModel(videos).getListVideos("1", 1));
        assertEquals(home.getSections().get(0).getData().get(0).getId(), section.getVideos().get(0).getId());
        // Genre "26" on page 1 holds two videos, the first typed anime.
        VideosResponse animation = value(new VideoViewModel(videos).getByGenre("26", 1));
        assertEquals(2, animation.getCount());
        assertEquals("anime", animation.getVideos().get(0).getType());
    }

    @Test
    public void exploreFiltersByYearAndPages() throws Exception {
        // The filter goes as JSON text; year 2021 gives four videos on a single page.
        ExplorerResponse year = ask(mainApi.fetchExplore("filmes", 1, "{\"ano\":\"2021\"}"),
                r -> new VideoListCallback(videos, r));
        assertEquals(4, year.getVideos().size());
        assertEquals(1, year.getPages());
        // Page 2 of the paged listing reports two pages in all and holds four videos, the last
        // typed filme.
        ExplorerResponse second = ask(mainApi.fetchExplorePaged("Filmes", 2), r -> new VideoListCallback(videos, r));
        assertEquals(2, second.getPages());
        assertEquals(4, second.getVideos().size());
        assertEquals("filme", second.getVideos().get(3).getType());
    }

    @Test
    public void searchIgnoresCaseAndAccentsAndMayFindNothing() throws Exception {
        // Upper-case LAMINA without the accent still finds the one title, so search ignores case
        // and accents.
        VideosResponse found = ask(mainApi.search("LAMINA", "animes"), r -> new VideoSearchCallback(videos, r));
        assertEquals(1, found.getCount());
        assertEquals("Lâmina do Vento", found.getVideos().get(0).getName());
        // The same term in another category is a successful answer with a count of 0 and an empty
        // list, not a failure.
        VideosResponse none = ask(mainApi.search("lamina", "filmes"), r -> new VideoSearchCallback(videos, r));
        assertTrue(none.isSuccess());
        assertEquals(0, none.getCount());
        assertTrue(none.getVideos().isEmpty());
    }

    @Test
    public void toggledListsShowInTheAccount() throws Exception {
        String id = register("bia").getUser().getId();
        // StatusCallback needs a RemoteRepository, built here on the same MainApi.
        RemoteRepository remote = new RemoteRepository(mainApi);
        // Each of the three lists is toggled on for the new user and answers true; the same call
        // for an unknown user id answers false.
        assertTrue(ask(mainApi.toggleStatus("favoritos", id, "104"), r -> new StatusCallback(remote, r)));
        assertTrue(ask(mainApi.toggleStatus("minha_lista", id, "201"), r -> new StatusCallback(remote, r)));
        assertTrue(ask(mainApi.toggleStatus("vistos", id, "20112"), r -> new StatusCallback(remote, r)));
        assertFalse(ask(mainApi.toggleStatus("vistos", "999", "20112"), r -> new StatusCallback(remote, r)));

        AccountResponse account = ask(mainApi.fetchAccount(id), r -> new AccountCallback(users, r));
        // The account answer reflects all three toggles, and a favorite comes back with isFavorite
        // set.
        Video favorite = account.getFavorites().get(0);
        assertEquals("Planeta Esquecido", favorite.getName());
        assertTrue(favorite.isFavorite());
        assertEquals("201", account.getMyList().get(0).getId());
        assertEquals("Vila Esperança", account.getViewed().get(0).getName());

        VideosResponse viewed = ask(mainApi.fetchAccountItems(id, "vistos", 1),
                r -> new AccountVideosCallback(videos, "vistos", r));
        assertEquals("201", viewed.getVideos().get(0).getId());
        // On page 1 of the episodes for 900201, requested as this user, only the second episode is
        // checked, and the page count is 2.
        EpisodeResponse season = ask(mainApi.loadMoreEpisodes("900201", id, 1, 1), r -> new EpisodesCallback(videos, r));
        assertEquals(2, season.getPages());
        assertTrue(season.getEpisodes().get(1).isChecked());
        assertFalse(season.getEpisodes().get(0).isChecked());

        // Toggling favoritos on 104 a second time also answers true and removes it, so true means
        // the toggle went through, not that the item is now on.
        assertTrue(ask(mainApi.toggleStatus("favoritos", id, "104"), r -> new StatusCallback(remote, r)));
        account = ask(mainApi.fetchAccount(id), r -> new AccountCallback(users, r));
        assertTrue(account.getFavorites().isEmpty());
    }

    @Test
    public void pointsPayForRequestsThatArePaged() throws Exception {
        String id = register("caio").getUser().getId();
        TmdbResponse movies = ask(tmdb.tmdbApi.searchTmdb("movie", "viagem", 1), r -> new TmdbCallback(tmdb, "movie", r));
        PedidoRequest request = PedidoRequest.fromTmdb(movies.getData().get(0), id);
        // The view model's sendRequest returns LiveData, read through value like the direct calls.
        UserViewModel viewModel = new UserViewModel(users);

        // A new user has 0 points, so the request is refused and 0 is reported back.
        PointsResponse refused = value(viewModel.sendRequest(request));
        assertFalse(refused.isSuccess());
        assertEquals(0, refused.getPoints());
        // Each postPoints adds one: 0, then 1, then 2.
        ask(mainApi.postPoints(id), r -> new RequestPointsCallback(users, r));
        PointsResponse points = ask(mainApi.postPoints(id), r -> new RequestPointsCallback(users, r));
        assertEquals(2, points.getPoints());
        // Each accepted request costs one point: 2 becomes 1, then 0, which fetchPoints confirms.
        assertEquals(1, value(viewModel.sendRequest(request)).getPoints());
        assertTrue(value(viewModel.sendRequest(request)).isSuccess());
        UserResponse user = ask(mainApi.fetchPoints(id), r -> new UserCallback(users, r));
        assertEquals(0, user.getUser().getPoints());

        PedidosResponse page = ask(mainApi.fetchPedidos(1), r -> new PedidosCallback(users, r));
        assertEquals(1, page.getPedidos().size());
        Pedido pedido = page.getPedidos().get(0);
        // The two sends of the same title make one entry with a count of 2, not two entries, and
        // page 2 is empty.
        assertEquals(2, pedido.getCount());
        assertEquals("A Grande Viagem", pedido.getName());
        assertEquals("movie", pedido.getType());
        page = ask(mainApi.fetchPedidos(2), r -> new PedidosCallback(users, r));
        assertTrue(page.getPedidos().isEmpty());
    }

    @Test
    public void configAndIpFollowTheServersState() throws Exception {
        ConfigResponse first = ask(app.appConfigApi.fetchAppConfig(), r -> new ConfigCallback(app, r));
        assertEquals(2, first.getConfig().getValidation().getTryCount());
        // The patch is merged: tryCount changes to 5 and requestsEnabled to false, while countries
        // keep their first value BR.
        server.patchConfig("{\"validation\":{\"tryCount\":5},\"requestsEnabled\":false}");
        ConfigResponse patched = ask(app.appConfigApi.fetchAppConfig(), r -> new ConfigCallback(app, r));
        Config config = patched.getConfig();
        assertEquals(5, config.getValidation().getTryCount());
        assertEquals("BR", config.getValidation().getCountries().get(0));
        assertFalse(config.isRequestsEnabled());

        IPJson ip = ask(app.jsonApi.fetchJson(), r -> new IpCallback(app, r));
        assertTrue(ip.isSuccess());
        assertEquals("BR", ip.getCountryCode());
        // The IP answer follows the server's setting, so the country changes from BR to US between
        // two calls.
        server.setCountryCode("US");
        ip = ask(app.jsonApi.fetchJson(), r -> new IpCallback(app, r));
        assertEquals("US", ip.getCountryCode());
    }

    @Test
    public void tmdbSearchPagesMoviesAndSeries() throws Exception {
        TmdbResponse second = ask(tmdb.tmdbApi.searchTmdb("movie", "viagem", 2), r -> new TmdbCallback(tmdb, "movie", r));
        // Page 2 of the movie search reports page 2 of 2 with one item, typed movie by the
        // callback.
        assertEquals(2, second.getPage());
        assertEquals(2, second.getPages());
        assertEquals(1, second.getData().size());
        assertEquals("1996", second.getData().get(0).getYear());
        assertEquals("movie", second.getData().get(0).getType());
        // Upper-case CIDADE still matches, and the series title is read through getDisplayName.
        TmdbResponse series = ask(tmdb.tmdbApi.searchTmdb("tv", "CIDADE", 1), r -> new TmdbCallback(tmdb, "tv", r));
        assertEquals("Cidade Submersa", series.getData().get(0).getDisplayName());
        TmdbResponse none = ask(tmdb.tmdbApi.searchTmdb("tv", "nada", 1), r -> new TmdbCallback(tmdb, "tv", r));
        // A search with no hits reports 0 pages, not 1, with an empty list.
        assertEquals(0, none.getPages());
        assertTrue(none.getData().isEmpty());
    }
}
