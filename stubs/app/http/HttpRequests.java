// Stand-in for the consent SDK's http client (Usercentrics, not served): the backend is not reached, every GET answers 404.
package app.http;

import java.util.Map;

public class HttpRequests {
    public http.HttpResponse get(String url, Map headers) {
        return new http.HttpResponse(404, null);
    }
}
