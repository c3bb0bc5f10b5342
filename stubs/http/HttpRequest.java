// Stands for Airship's http Request (not served).
package http;

public class HttpRequest {
    public final android.net.Uri url;
    public final String method;
    public final RequestAuth auth;
    public final JsonRequestBody body;
    public final java.util.Map<String, String> headers;
    public HttpRequest(android.net.Uri url, String method, RequestAuth auth, JsonRequestBody body, java.util.Map<String, String> headers) {
        this.url = url; this.method = method; this.auth = auth; this.body = body; this.headers = headers;
    }
    @Override public String toString() { return "Request(url=" + url + ", method=" + method + ")"; }
}
