// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HttpClientBuilder {
    public final List<Object> interceptors = new ArrayList<>();
    public Object cache;
    public long connectTimeoutMillis;
    public long readTimeoutMillis;
    public long writeTimeoutMillis;

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        this.connectTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        this.readTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        this.writeTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public HttpClientBuilder addInterceptor(Object interceptor) {
        interceptors.add(interceptor);
        return this;
    }
}
