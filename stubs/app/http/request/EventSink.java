// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventSink {
    public final int kind;
    public Object url;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public EventSink(int kind) {
        this.kind = kind;
    }

    public void reset() {
        headers.clear();
    }

    public EventSink header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(url, new LinkedHashMap<>(headers));
    }
}
