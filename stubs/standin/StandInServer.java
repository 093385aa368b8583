/*
 * Stand-in for the four servers the app calls: its own API (MainApi), its config API
 * (AppConfigApi), the IP lookup (JsonApi) and TMDB search (TmdbApi). It answers on 127.0.0.1 and
 * routes on the last segments of the path, so ServerSettingInterceptor can send any of the app's
 * addresses here. Users, lists, viewed episodes, points and requests are kept in memory.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import standin.Catalog.Episode;
import standin.Catalog.Video;

public final class StandInServer {

    static final int LIST_PAGE = 6;
    static final int EPISODE_PAGE = 3;
    static final int REQUEST_PAGE = 10;
    /**
     * TMDB search pages hold up to 20 results; this stub pages by 3, so a second page appears with
     * as few as four matches.
     */
    static final int TMDB_PAGE = 3;
    static final int SECTION_SIZE = 8;
    /** The home sections; the first, "Lançamentos", has id 1 and is also a list of the genre page. */
    static final String[] SECTIONS = {"Lançamentos", "Filmes", "Séries", "Animes"};
    static final String[] SECTION_TYPES = {"", "filme", "serie", "anime"};
    static final String[] LISTS = {"favoritos", "minha_lista", "vistos"};

    private static final class User {
        String id;
        String login;
        String email;
        String password;
        String date;
        int points;
        final Map<String, Set<String>> lists = new HashMap<>();
    }

    private static final class Request {
        String id;
        String nome;
        String tmdb;
        String tipo;
        String poster;
        int count = 1;
    }

    private final HttpServer http;
    private final Catalog catalog = new Catalog();
    private final byte[] png = placeholder();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private JsonObject config = parse(Catalog.read("/standin/app_config.json"));
    private String countryCode = "BR";

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at this port, or at a free one for 0. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give as the "trablido.server" setting, such as http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The country that the IP lookup answers, "BR" at first. */
    public synchronized void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /** Replaces the config that app_config.php answers. */
    public synchronized void setConfig(String json) {
        config = parse(json);
    }

    /** Merges these keys into the config, object by object. */
    public synchronized void patchConfig(String json) {
        merge(config, parse(json));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Object answer;
            Map<String, String> params = params(exchange);
            synchronized (this) {
                answer = route(exchange.getRequestURI().getPath(), "POST".equals(exchange.getRequestMethod()), params);
            }
            if (answer instanceof byte[]) {
                type = "image/png";
                body = (byte[]) answer;
            } else {
                status = answer == null ? 404 : 200;
                body = String.valueOf(answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query's parameters and, for a POST, the form's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private Object route(String path, boolean post, Map<String, String> q) {
        String[] parts = path.split("/");
        String last = parts.length > 0 ? parts[parts.length - 1] : "";
        String parent = parts.length > 1 ? parts[parts.length - 2] : "";
        if (parent.equals("img")) {
            return png;
        }
        if (parent.equals("search") && (last.equals("movie") || last.equals("tv"))) {
            return tmdbSearch(last, q);
        }
        switch (last) {
            case "requests.php": return api(q);
            case "pedidos.php": return post ? createRequest(q) : requestsPage(q);
            case "points.php": return post ? addPoint(q) : userPoints(q);
            case "app_config.php": return config;
            case "json": return ipLookup();
            default: return null;
        }
    }

    /** requests.php: the "action" parameter, or else the "page" one, names the answer. */
    private JsonElement api(Map<String, String> q) {
        String action = q.getOrDefault("action", "");
        switch (action.isEmpty() ? q.getOrDefault("page", "") : action) {
            case "home": return home();
            case "register": return register(q);
            case "login": return login(q);
            case "account": return account(q);
            case "itens_account": return accountItems(q);
            case "explore": return explore(q);
            case "genre": return genrePage(q);
            case "details": return details(q);
            case "episodio": return players(q);
            case "loadMoreEpisodes": return moreEpisodes(q);
            case "toggleStatus": return toggle(q);
            case "search": return search(q);
            default: return null;
        }
    }

    private JsonObject home() {
        JsonObject home = new JsonObject();
        List<Video> top = new ArrayList<>(catalog.videos);
        top.sort(Comparator.comparingInt((Video v) -> v.views).reversed());
        home.add("destacados", array(top.subList(0, 3), v -> video(v, null)));
        JsonObject posts = new JsonObject();
        for (int i = 0; i < SECTIONS.length; i++) {
            JsonObject section = new JsonObject();
            section.addProperty("title", SECTIONS[i]);
            section.addProperty("text", "");
            section.addProperty("card", false);
            section.addProperty("load_more", i == 0);
            section.addProperty("id", i == 0 ? 1 : 0);
            List<Video> list = catalog.ofType(SECTION_TYPES[i]);
            section.add("list", array(list.subList(0, Math.min(SECTION_SIZE, list.size())), v -> video(v, null)));
            posts.add(String.valueOf(i), section);
        }
        home.add("posts", posts);
        JsonObject episodes = new JsonObject();
        episodes.add("list", array(catalog.episodes.subList(0, Math.min(LIST_PAGE, catalog.episodes.size())), e -> episode(e, null)));
        home.add("episodes", episodes);
        home.add("generos", array(catalog.genres, StandInServer::genre));
        return home;
    }

    private JsonObject register(Map<String, String> q) {
        JsonObject answer = new JsonObject();
        String login = q.getOrDefault("u", "");
        if (users.values().stream().anyMatch(u -> u.login.equalsIgnoreCase(login))) {
            answer.addProperty("msg", "Este nome de usuário já está em uso.");
            return answer;
        }
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        user.login = login;
        user.email = q.getOrDefault("e", "");
        user.password = q.getOrDefault("s", "");
        user.date = LocalDate.now().toString();
        for (String list : LISTS) {
            user.lists.put(list, new LinkedHashSet<>());
        }
        users.put(user.id, user);
        answer.addProperty("message", "Conta criada.");
        answer.add("dados", user(user));
        return answer;
    }

    private JsonObject login(Map<String, String> q) {
        JsonObject answer = new JsonObject();
        User user = users.values().stream().filter(u -> u.login.equalsIgnoreCase(q.getOrDefault("u", "")))
                .findFirst().orElse(null);
        if (user == null || !user.password.equals(q.get("s"))) {
            answer.addProperty("response", false);
            answer.addProperty("message", "Usuário ou senha incorretos.");
            return answer;
        }
        JsonObject login = new JsonObject();
        login.add("dados", user(user));
        answer.addProperty("message", "Bem-vindo, " + user.login + ".");
        answer.add("login", login);
        return answer;
    }

    private JsonObject account(Map<String, String> q) {
        User user = users.get(q.get("id"));
        if (user == null) {
            return null;
        }
        JsonObject account = new JsonObject();
        account.addProperty("pontos", user.points);
        account.add("favoritos", items(user, "favoritos"));
        account.add("lista", items(user, "minha_lista"));
        account.add("vistos", items(user, "vistos"));
        return account;
    }

    private JsonObject accountItems(Map<String, String> q) {
        User user = users.get(q.get("id"));
        String list = q.get("content");
        return user == null || !user.lists.containsKey(list) ? null : paged(items(user, list), number(q, "p"), LIST_PAGE);
    }

    /** A user's list: episodes for "vistos", videos for the others. */
    private JsonArray items(User user, String list) {
        return array(user.lists.get(list), id -> "vistos".equals(list)
                ? episode(catalog.episode(id), user) : video(catalog.video(id), user));
    }

    private JsonObject explore(Map<String, String> q) {
        String filter = q.getOrDefault("f", "");
        JsonElement year = filter.isEmpty() ? null : parse(filter).get("ano");
        List<Video> list = catalog.ofType(q.getOrDefault("t", "")).stream()
                .filter(v -> year == null || year.getAsString().equals(String.valueOf(v.year)))
                .collect(Collectors.toList());
        return paged(array(list, v -> video(v, null)), number(q, "p"), LIST_PAGE);
    }

    /** A genre's videos, or those of the home section with that id. */
    private JsonObject genrePage(Map<String, String> q) {
        String id = q.getOrDefault("id", "");
        List<Video> list = id.equals("1") ? catalog.videos
                : catalog.videos.stream().filter(v -> v.genres.contains(id)).collect(Collectors.toList());
        return paged(array(list, v -> video(v, null)), number(q, "p"), LIST_PAGE);
    }

    private JsonObject details(Map<String, String> q) {
        Video video = catalog.video(q.get("id"));
        return video == null ? null : video(video, users.get(q.get("u")));
    }

    /** The links of a movie (type "a") or of an episode (type "e"), and the next episode's id. */
    private JsonObject players(Map<String, String> q) {
        String id = q.getOrDefault("id", "");
        List<String> names;
        String next = "";
        if ("a".equals(q.get("type"))) {
            Video movie = catalog.video(id);
            if (movie == null || !movie.seasons.isEmpty()) {
                return null;
            }
            names = movie.players;
        } else {
            Episode episode = catalog.episode(id);
            if (episode == null) {
                return null;
            }
            names = episode.players;
            Episode after = catalog.next(episode);
            next = after == null ? "" : after.id;
        }
        JsonArray players = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject player = new JsonObject();
            player.addProperty("id", String.valueOf(i + 1));
            player.addProperty("name", names.get(i));
            player.addProperty("slug", url() + "/media/" + id + "-" + Catalog.fold(names.get(i)) + ".mp4");
            players.add(player);
        }
        JsonObject answer = new JsonObject();
        answer.add("players", players);
        answer.addProperty("nextEpisodeId", next);
        return answer;
    }

    /** All episodes, newest first; or, with "tmdb", season "t" of that series for user "u". */
    private JsonObject moreEpisodes(Map<String, String> q) {
        if (!q.containsKey("tmdb")) {
            return paged(array(catalog.episodes, e -> episode(e, null)), number(q, "p"), LIST_PAGE);
        }
        Video serie = catalog.byTmdb(q.get("tmdb"));
        int season = number(q, "t");
        List<Episode> list = serie == null || season > serie.seasons.size() ? List.of() : serie.seasons.get(season - 1);
        User user = users.get(q.get("u"));
        return paged(array(list, e -> episode(e, user)), number(q, "p"), EPISODE_PAGE);
    }

    private JsonObject toggle(Map<String, String> q) {
        User user = users.get(q.get("u"));
        String list = q.get("t");
        String item = q.getOrDefault("p", "");
        boolean known = "vistos".equals(list) ? catalog.episode(item) != null : catalog.video(item) != null;
        JsonObject answer = new JsonObject();
        if (user == null || !user.lists.containsKey(list) || !known) {
            answer.addProperty("status", "error");
            return answer;
        }
        if (!user.lists.get(list).remove(item)) {
            user.lists.get(list).add(item);
        }
        answer.addProperty("status", "success");
        return answer;
    }

    private JsonObject search(Map<String, String> q) {
        String text = Catalog.fold(q.get("q"));
        List<Video> found = catalog.ofType(q.getOrDefault("t", "")).stream()
                .filter(v -> Catalog.fold(v.name).contains(text)).collect(Collectors.toList());
        JsonObject answer = paged(array(found, v -> video(v, null)), 1, Math.max(1, found.size()));
        answer.addProperty("pages", 1);
        return answer;
    }

    /** api/pedidos.php GET: a page of the requests, most recent first, as a bare array. */
    private JsonElement requestsPage(Map<String, String> q) {
        JsonArray all = new JsonArray();
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request request = requests.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("ID", request.id);
            json.addProperty("nome", request.nome);
            json.addProperty("tmdb", request.tmdb);
            json.addProperty("tipo", request.tipo);
            json.addProperty("poster", request.poster);
            json.addProperty("count", request.count);
            all.add(json);
        }
        return paged(all, number(q, "page"), REQUEST_PAGE).get("list");
    }

    /** api/pedidos.php POST: costs 1 point; a title asked before counts one more ask. */
    private JsonObject createRequest(Map<String, String> q) {
        User user = users.get(q.get("user_id"));
        if (user == null || user.points == 0) {
            return points(false, user == null ? "Usuário não encontrado." : "Você não tem pontos.", user);
        }
        user.points--;
        String tmdb = q.getOrDefault("tmdb", "");
        String tipo = q.getOrDefault("tipo", "");
        for (Request old : requests) {
            if (old.tmdb.equals(tmdb) && old.tipo.equals(tipo)) {
                old.count++;
                return points(true, "Este título já foi pedido; seu pedido foi somado.", user);
            }
        }
        Request request = new Request();
        request.id = String.valueOf(requests.size() + 1);
        request.nome = q.getOrDefault("nome", "");
        request.tmdb = tmdb;
        request.tipo = tipo;
        request.poster = q.getOrDefault("poster", "");
        requests.add(request);
        return points(true, "Pedido enviado.", user);
    }

    /** api/points.php POST: one more point. */
    private JsonObject addPoint(Map<String, String> q) {
        User user = users.get(q.get("user_id"));
        if (user == null) {
            return points(false, "Usuário não encontrado.", null);
        }
        user.points++;
        return points(true, "Você ganhou 1 ponto.", user);
    }

    private JsonObject userPoints(Map<String, String> q) {
        User user = users.get(q.get("user_id"));
        if (user == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "");
        answer.add("dados", user(user));
        return answer;
    }

    /**
     * A real IP lookup reports the caller's own public address, country and network; this stub
     * gives every caller the same fixed address and organization, and whatever country
     * setCountryCode last set.
     */
    private JsonObject ipLookup() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("countryCode", countryCode);
        answer.addProperty("query", "127.0.0.1");
        answer.addProperty("org", "Stand-in");
        return answer;
    }

    /** TMDB's search/movie and search/tv over the catalog's TMDB entries. */
    private JsonObject tmdbSearch(String type, Map<String, String> q) {
        String text = Catalog.fold(q.get("query"));
        String key = type.equals("movie") ? "title" : "name";
        JsonArray found = new JsonArray();
        for (JsonObject entry : catalog.tmdb.get(type)) {
            if (Catalog.fold(entry.get(key).getAsString()).contains(text)) {
                JsonObject result = entry.deepCopy();
                // TMDB gives poster_path as a bare file path that is joined to its image base
                // address; this stub gives a full address on this server, and the img route
                // answers it with the same solid PNG whatever the name.
                result.addProperty("poster_path", image("tmdb-" + entry.get("id").getAsString()));
                found.add(result);
            }
        }
        int page = number(q, "page");
        JsonObject list = paged(found, page, TMDB_PAGE);
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.add("total_pages", list.get("pages"));
        answer.addProperty("total_results", found.size());
        answer.add("results", list.get("list"));
        return answer;
    }

    private JsonObject video(Video video, User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", video.id);
        json.addProperty("name", video.name);
        json.addProperty("type", video.type);
        json.addProperty("sinopse", video.sinopse);
        json.addProperty("poster", image("poster-" + video.id));
        json.addProperty("backdrop", image("backdrop-" + video.id));
        json.addProperty("lang", video.lang);
        json.addProperty("views", String.valueOf(video.views));
        json.addProperty("trailerId", video.trailerId);
        json.addProperty("tmdb", video.tmdb);
        json.addProperty("pages", video.seasons.isEmpty() ? 0 : pages(video.seasons.get(0).size(), EPISODE_PAGE));
        json.addProperty("seasonsCount", video.seasons.size());
        json.addProperty("favorite", user != null && user.lists.get("favoritos").contains(video.id));
        json.addProperty("myList", user != null && user.lists.get("minha_lista").contains(video.id));
        json.add("genres", array(video.genres, id -> genre(catalog.genre(id))));
        return json;
    }

    private JsonObject episode(Episode episode, User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", episode.id);
        json.addProperty("name", episode.name);
        json.addProperty("serieId", episode.serie.id);
        json.addProperty("serieName", episode.serie.name);
        json.addProperty("serieBackdrop", image("backdrop-" + episode.serie.id));
        json.addProperty("trailerId", episode.serie.trailerId);
        json.addProperty("date", episode.date);
        json.addProperty("checked", user != null && user.lists.get("vistos").contains(episode.id));
        return json;
    }

    private static JsonObject genre(Catalog.Genre genre) {
        JsonObject json = new JsonObject();
        json.addProperty("id", genre.id);
        json.addProperty("name", genre.name);
        json.addProperty("slug", genre.slug);
        return json;
    }

    private static JsonObject user(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("ID", user.id);
        json.addProperty("user_login", user.login);
        json.addProperty("user_email", user.email);
        json.addProperty("display_name", user.login);
        json.addProperty("description", user.date);
        json.addProperty("pontos", user.points);
        return json;
    }

    private static JsonObject points(boolean success, String message, User user) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("message", message);
        json.addProperty("points", user == null ? 0 : user.points);
        return json;
    }

    private String image(String name) {
        return url() + "/img/" + name + ".png";
    }

    private static <T> JsonArray array(Collection<T> items, Function<T, JsonElement> json) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(json.apply(item)));
        return array;
    }

    /** Page "page" (from 1) of these items: {"list", "pages", "count"}. */
    private static JsonObject paged(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(all.size(), (long) page * size); i++) {
            list.add(all.get((int) i));
        }
        JsonObject json = new JsonObject();
        json.add("list", list);
        json.addProperty("pages", pages(all.size(), size));
        json.addProperty("count", all.size());
        return json;
    }

    private static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    /** A number parameter of at least 1; 1 when absent or not a number. */
    private static int number(Map<String, String> q, String key) {
        try {
            return Math.max(1, Integer.parseInt(q.get(key)));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static JsonObject parse(String json) {
        return new Gson().fromJson(json, JsonObject.class);
    }

    private static void merge(JsonObject into, JsonObject patch) {
        for (Map.Entry<String, JsonElement> entry : patch.entrySet()) {
            JsonElement old = into.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                into.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** A solid 8x8 PNG, written by hand: the signature, then IHDR, IDAT and IEND chunks. */
    private static byte[] placeholder() {
        int size = 8;
        int row = 1 + 3 * size;
        byte[] pixels = new byte[size * row];
        byte[] rgb = {0x37, 0x47, 0x4F};
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % row == 0 ? 0 : rgb[(i % row - 1) % 3];
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(pixels);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(name);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
