/*
 * Declares Retrofit calls for the requests.php endpoints and the api/ scripts. Every method
 * returns the raw body as a String, which a callback later parses as JSON. The fixed page or
 * action sits in the annotated path, and the per-call values go in as query parameters, form
 * fields or a header. The caller must enqueue or execute each returned Call.
 */
package com.zenridex.trablido.data.network;

public interface MainApi {
    @retrofit2.http.GET("requests.php?page=home")
    retrofit2.Call<String> fetchHome();

    /**
     * Username and email go in the query string and only the password is a form field. The caller
     * supplies the Referer header on each request.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("requests.php?action=register")
    retrofit2.Call<String> register(@retrofit2.http.Query("u") String username, @retrofit2.http.Query("e") String email, @retrofit2.http.Field("s") String password, @retrofit2.http.Header("Referer") String url);

    /**
     * Uses the same split as register: the username is in the query string, the password in the
     * body and the Referer is set per call.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("requests.php?action=login")
    retrofit2.Call<String> login(@retrofit2.http.Query("u") String username, @retrofit2.http.Field("s") String password, @retrofit2.http.Header("Referer") String url);

    @retrofit2.http.GET("requests.php?page=account")
    retrofit2.Call<String> fetchAccount(@retrofit2.http.Query("id") String id);

    @retrofit2.http.GET("requests.php?page=itens_account")
    retrofit2.Call<String> fetchAccountItems(@retrofit2.http.Query("id") String userId, @retrofit2.http.Query("content") String listId, @retrofit2.http.Query("p") int page);

    @retrofit2.http.GET("requests.php?page=explore")
    retrofit2.Call<String> fetchExplore(@retrofit2.http.Query("t") String type, @retrofit2.http.Query("p") int page, @retrofit2.http.Query("f") String filter);

    /**
     * Reaches the same explore page as fetchExplore but never sends the f parameter.
     */
    @retrofit2.http.GET("requests.php?page=explore")
    retrofit2.Call<String> fetchExplorePaged(@retrofit2.http.Query("t") String type, @retrofit2.http.Query("p") int page);

    @retrofit2.http.GET("requests.php?page=genre")
    retrofit2.Call<String> fetchGenre(@retrofit2.http.Query("id") String id, @retrofit2.http.Query("p") int page);

    @retrofit2.http.GET("requests.php?page=episodio")
    retrofit2.Call<String> fetchEpisode(@retrofit2.http.Query("id") String id, @retrofit2.http.Query("type") String type);

    /**
     * There are two overloads for loading more episodes. This one sends only the page, and the
     * next one also sends the tmdb id, the user and the season.
     */
    @retrofit2.http.GET("requests.php?action=loadMoreEpisodes")
    retrofit2.Call<String> loadMoreEpisodesPage(@retrofit2.http.Query("p") int page);

    @retrofit2.http.GET("requests.php?action=loadMoreEpisodes")
    retrofit2.Call<String> loadMoreEpisodes(@retrofit2.http.Query("tmdb") String tmdb, @retrofit2.http.Query("u") String userId, @retrofit2.http.Query("t") int season, @retrofit2.http.Query("p") int page);

    /**
     * Sends the list name, the user id and the item id as t, u and p.
     */
    @retrofit2.http.GET("requests.php?action=toggleStatus")
    retrofit2.Call<String> toggleStatus(@retrofit2.http.Query("t") String list, @retrofit2.http.Query("u") String userId, @retrofit2.http.Query("p") String id);

    @retrofit2.http.GET("requests.php?action=search")
    retrofit2.Call<String> search(@retrofit2.http.Query("q") String query, @retrofit2.http.Query("t") String type);

    /**
     * Sends page as a query value, so this one method can reach any page. Retrofit leaves null
     * arguments out of the URL.
     */
    @retrofit2.http.GET("requests.php?")
    retrofit2.Call<String> fetchRequests(@retrofit2.http.Query("page") String page, @retrofit2.http.Query("id") String id, @retrofit2.http.Query("t") String type, @retrofit2.http.Query("u") String userId);

    /**
     * pedidos.php is read with GET here and written with POST through createRequest. points.php is
     * paired the same way through fetchPoints and postPoints.
     */
    @retrofit2.http.GET("api/pedidos.php")
    retrofit2.Call<String> fetchPedidos(@retrofit2.http.Query("page") int page);

    @retrofit2.http.GET("api/points.php")
    retrofit2.Call<String> fetchPoints(@retrofit2.http.Query("user_id") String id);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("api/points.php")
    retrofit2.Call<String> postPoints(@retrofit2.http.Field("user_id") String userId);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("api/pedidos.php")
    retrofit2.Call<String> createRequest(
            @retrofit2.http.Field("nome") String nome,
            @retrofit2.http.Field("tmdb") String tmdb,
            @retrofit2.http.Field("poster") String poster,
            @retrofit2.http.Field("tipo") String tipo,
            @retrofit2.http.Field("year") String year,
            @retrofit2.http.Field("user_id") String userId
    );
}
