package com.zenridex.trablido.data.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

// Adds a JSON Content-Type header to every response.
public final class JsonContentTypeInterceptor implements Interceptor {

    /**
     * Stateless, so one shared instance serves every client that adds it.
     */
    public static final JsonContentTypeInterceptor instance;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Requires OkHttp's own RealInterceptorChain; any other Chain implementation fails this
        // cast.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Response response = realChain.proceed(realChain.request());
        Response.Builder newBuilder = response.newBuilder();
        // addHeader appends, so a Content-Type the server already sent stays alongside this one.
        Response.Builder newBuilderWithHeader = newBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        return newBuilderWithHeader.build();
    }

    static {
        JsonContentTypeInterceptor interceptor = new JsonContentTypeInterceptor();
        instance = interceptor;
    }
}
