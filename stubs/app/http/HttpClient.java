// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http;

public final class HttpClient {
    public final HttpClientBuilder builder;
    public final app.airship.deeplink.TaskDispatcher dispatcher = new app.airship.deeplink.TaskDispatcher();

    public HttpClient(HttpClientBuilder builder) {
        this.builder = builder;
    }

    public app.http.calls.RealCall newCall(app.http.request.HttpRequest request) {
        return new app.http.calls.RealCall(this, request);
    }
}
