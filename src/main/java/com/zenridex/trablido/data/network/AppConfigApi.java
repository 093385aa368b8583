/*
 * Declares a single Retrofit GET for app_config.php that returns the raw body as a String for
 * later JSON parsing.
 */
package com.zenridex.trablido.data.network;

public interface AppConfigApi {

    @retrofit2.http.GET("app_config.php")
    retrofit2.Call<String> fetchAppConfig();
}
