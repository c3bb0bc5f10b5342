// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpUrl {
    public final String scheme;
    public final String host;
    public final String path;
    public final Map<String, String> query;

    public HttpUrl(String scheme, String host, String path, Map<String, String> query) {
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.query = query;
    }

    public app.http.url.HttpUrlBuilder newBuilder() {
        app.http.url.HttpUrlBuilder builder = new app.http.url.HttpUrlBuilder();
        builder.scheme = scheme;
        builder.host = host;
        builder.path = path;
        builder.query.putAll(query);
        return builder;
    }

    @Override
    public String toString() {
        return scheme + "://" + host + path + (query.isEmpty() ? "" : "?" + query);
    }
}
