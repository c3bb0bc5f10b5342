// Stands for OkHttp's OkHttpClient.Builder as the release build's copy exposed it (its settings as fields): build makes a real client with them.
package http;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import pool.HttpConnectionPool;

/**
 * Only timeouts, connection pool, retry and protocols can be set here; OkHttp's own Builder also
 * takes interceptors, a dispatcher and more, which this stub leaves at OkHttp's defaults.
 */
public final class HttpClientBuilder {
    public HttpConnectionPool connectionPool;
    public boolean retryOnConnectionFailure = true;
    public List protocols = java.util.Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1);
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    @SuppressWarnings("unchecked")
    public OkHttpClient build() {
        if (connectionPool != null) {
            builder.connectionPool(connectionPool.pool);
        }
        builder.retryOnConnectionFailure(retryOnConnectionFailure);
        builder.protocols((List<Protocol>) protocols);
        return builder.build();
    }
}
