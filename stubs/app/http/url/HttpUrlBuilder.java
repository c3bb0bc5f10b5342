// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http.url;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import app.http.HttpUrl;

public final class HttpUrlBuilder {
    public String scheme;
    public String host;
    public String path = "/";
    public final Map<String, String> query = new LinkedHashMap<>();

    /** Reads an absolute URL; an invalid one throws IllegalArgumentException. */
    public HttpUrlBuilder parse(HttpUrl base, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new IllegalArgumentException("Invalid URL: " + url);
        }
        this.scheme = uri.getScheme();
        this.host = uri.getHost();
        this.path = uri.getPath() == null ? "/" : uri.getPath();
        return this;
    }

    public HttpUrlBuilder addQueryParameter(String name, String value) {
        query.put(name, value);
        return this;
    }

    public HttpUrl build() {
        return new HttpUrl(scheme, host, path, new LinkedHashMap<>(query));
    }
}
