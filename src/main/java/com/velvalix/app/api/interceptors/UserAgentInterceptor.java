package com.velvalix.app.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Custom {@link Interceptor} for OkHttp which sets a custom User-Agent header
 *
 */
public class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    /**
     * Create a new interceptor
     */
    public UserAgentInterceptor(String userAgent) {
        // The same string is sent on every request through this client.
        this.userAgent = userAgent;
    }

    /**
     * Intercept the request and send it along
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // OkHttp requests are immutable, so a new request is built and the original stays
        // untouched.
        Request requestWithUserAgent = originalRequest.newBuilder()
                .addHeader("User-Agent", userAgent)
                .build();
        return chain.proceed(requestWithUserAgent);
    }
}
