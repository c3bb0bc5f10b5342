// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http.request;

import java.util.Map;

public final class HttpRequest {
    public final Object url;
    public final Map<String, String> headers;

    public HttpRequest(Object url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
