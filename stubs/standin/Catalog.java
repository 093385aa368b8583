/*
 * Stand-in for the catalog behind the app's API and behind TMDB search: the videos, seasons,
 * episodes and genres of /standin/catalog.json, read with Gson.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class Catalog {

    static final class Genre {
        String id;
        String name;
        String slug;
    }

    static final class Episode {
        String id;
        String name;
        String date;
        List<String> players = new ArrayList<>();
        transient Video serie;
        transient int season;
    }

    /** A movie ("filme"), or a series or anime with its seasons of episodes. */
    static final class Video {
        String id;
        String name;
        String type;
        String sinopse;
        String lang;
        String trailerId;
        String tmdb;
        int year;
        int views;
        List<String> genres = new ArrayList<>();
        List<String> players = new ArrayList<>();
        List<List<Episode>> seasons = new ArrayList<>();
    }

    private static final class Data {
        List<Genre> genres;
        List<Video> videos;
        Map<String, List<JsonObject>> tmdb;
    }

    final List<Genre> genres;
    /** Newest year first; the file's order among videos of one year. */
    final List<Video> videos;
    /** Every episode, newest date first. */
    final List<Episode> episodes = new ArrayList<>();
    /** TMDB search results by type, "movie" or "tv". */
    final Map<String, List<JsonObject>> tmdb;
    private final Map<String, Video> videoById = new LinkedHashMap<>();
    private final Map<String, Episode> episodeById = new LinkedHashMap<>();

    Catalog() {
        Data data = new Gson().fromJson(read("/standin/catalog.json"), Data.class);
        genres = data.genres;
        tmdb = data.tmdb;
        videos = new ArrayList<>(data.videos);
        videos.sort(Comparator.comparingInt((Video v) -> v.year).reversed());
        for (Video video : videos) {
            videoById.put(video.id, video);
            for (int s = 0; s < video.seasons.size(); s++) {
                for (Episode episode : video.seasons.get(s)) {
                    episode.serie = video;
                    episode.season = s + 1;
                    episodes.add(episode);
                    episodeById.put(episode.id, episode);
                }
            }
        }
        episodes.sort(Comparator.comparing((Episode e) -> e.date).reversed());
    }

    Video video(String id) {
        return videoById.get(id);
    }

    Episode episode(String id) {
        return episodeById.get(id);
    }

    Video byTmdb(String tmdbId) {
        return videos.stream().filter(v -> v.tmdb.equals(tmdbId)).findFirst().orElse(null);
    }

    Genre genre(String id) {
        return genres.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null);
    }

    /** The episode after this one in its series, across seasons, or null for the last. */
    Episode next(Episode episode) {
        List<Episode> all = new ArrayList<>();
        episode.serie.seasons.forEach(all::addAll);
        int i = all.indexOf(episode);
        return i + 1 < all.size() ? all.get(i + 1) : null;
    }

    /** Videos of a type ("filme", "serie", "anime", in any case, accent or plural; empty for all). */
    List<Video> ofType(String type) {
        String wanted = fold(type).replaceAll("s$", "");
        return videos.stream().filter(v -> wanted.isEmpty() || v.type.equals(wanted)).collect(Collectors.toList());
    }

    /** A text resource of the class path, such as "/standin/catalog.json". */
    static String read(String name) {
        try (InputStream in = Catalog.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lower case without accents, for case- and accent-insensitive matching. */
    static String fold(String text) {
        String plain = Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.toLowerCase(Locale.ROOT).trim();
    }
}
