/*
 * Re-sends a request while its response is not 2xx, for at most maxRetries extra attempts, and
 * returns the last response whatever its status.
 */
package com.velvalix.app.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * An OkHttp Interceptor which automatically retries unsuccessful (non-2xx) requests.
 */
public class RetryInterceptor implements Interceptor {
    private int maxRetries = 0;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        int retryCounter = 0;
        // With maxRetries 2 and three failures, the request goes out three times and the third
        // failing response is returned. Zero or a negative value means no retry.
        while (!response.isSuccessful() && retryCounter < maxRetries) {
            Timber.a("Request is not successful, retrying %d", retryCounter);
            retryCounter++;

            // Each discarded response is closed before the next attempt, so its connection and
            // body are released.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }

}
