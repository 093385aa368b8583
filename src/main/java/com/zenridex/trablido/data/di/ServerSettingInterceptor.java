package com.zenridex.trablido.data.di;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Points every request of the shared client at the server that the system property
 * "trablido.server" names (for example http://127.0.0.1:8080), keeping each request's path and
 * query. Without the property, requests go to their given addresses.
 */
public final class ServerSettingInterceptor implements Interceptor {

    public static final String SETTING = "trablido.server";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String setting = System.getProperty(SETTING);
        if (setting == null || setting.isEmpty()) {
            return chain.proceed(chain.request());
        }
        // A setting that is not a valid http or https URL makes HttpUrl.get throw
        // IllegalArgumentException; a setting without a port uses the scheme's default port.
        HttpUrl server = HttpUrl.get(setting);
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
