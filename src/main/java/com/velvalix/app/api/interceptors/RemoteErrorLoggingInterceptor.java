/*
 * Reports failed network calls to a TrackingParams instance injected through VelvalixApp. I/O
 * errors are reported with the request URL, and non-2xx responses with their code, message and
 * URL. The exception is rethrown and the response is passed back unchanged, so logging does not
 * alter the outcome of the call.
 */
package com.velvalix.app.api.interceptors;

import com.velvalix.app.di.VelvalixApp;
import app.shopping.TrackingParams;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RemoteErrorLoggingInterceptor implements Interceptor {
    @Inject
    public TrackingParams remoteErrorLoggingRepository;

    public RemoteErrorLoggingInterceptor() {
        // Injection happens in the constructor, so the repository is set before any intercept call
        // can run.
        VelvalixApp.inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException ex) {
            remoteErrorLoggingRepository.logNetworkError(ex, request.url().toString());
            throw ex;
        }

        if (!response.isSuccessful()) {
            remoteErrorLoggingRepository.logServerResponseError(response.code(), response.message(), request.url().toString());
        }

        return response;
    }
}
