/*
 * An OkHttp interceptor that lets each call continue down the chain, then rebuilds the returned
 * response with an extra JSON UTF-8 header; one shared instance is built at class load.
 */
package com.zenridex.trablido.data.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// Adds a JSON Content-Type header to every response.
public final class JsonContentTypeInterceptor implements Interceptor {

    public static final JsonContentTypeInterceptor instance;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // addHeader appends rather than replaces, so a Content-Type sent by the server stays
        // alongside this one.
        return response.newBuilder().addHeader("Content-Type", "application/json; charset=utf-8").build();
    }

    static {
        instance = new JsonContentTypeInterceptor();
    }
}
