// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http.calls;

import java.util.concurrent.atomic.AtomicBoolean;

import app.http.HttpClient;
import app.http.request.HttpRequest;
import app.http.support.Timeout;

public final class RealCall {
    public final HttpClient client;
    public final HttpRequest originalRequest;
    public final AtomicBoolean executed = new AtomicBoolean();
    public Timeout timeout = Timeout.NONE;

    public RealCall(HttpClient client, HttpRequest originalRequest) {
        this.client = client;
        this.originalRequest = originalRequest;
    }
}
