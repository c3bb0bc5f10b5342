package net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Gives the requests whose path ends with one of the configured names that entry's connect, read
 * and write timeout; other requests keep the client's timeouts.
 */
public final class TimeoutInterceptor implements Interceptor {
    public final TimeoutConfig[] configs;

    public TimeoutInterceptor(TimeoutConfig[] configs) {
        this.configs = configs;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String path = chain.request().url().encodedPath();
        for (TimeoutConfig config : this.configs) {
            if (config.name != null && path.endsWith(config.name)) {
                return chain.withConnectTimeout(config.amount, config.timeUnit)
                        .withReadTimeout(config.amount, config.timeUnit)
                        .withWriteTimeout(config.amount, config.timeUnit)
                        .proceed(chain.request());
            }
        }
        return chain.proceed(chain.request());
    }
}
