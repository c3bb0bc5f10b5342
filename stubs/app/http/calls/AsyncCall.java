// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http.calls;

import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall {
    public final RealCall call;
    public final Object callback;
    public volatile AtomicInteger callsPerHost = new AtomicInteger();

    public AsyncCall(RealCall call, Object callback) {
        this.call = call;
        this.callback = callback;
    }
}
