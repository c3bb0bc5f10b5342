// Stands for the consent SDK's HTTP client (merged by the release build into http.HttpClient); the SDK is not served, so no request leaves the device and every answer is 503 without a body.
package http;

import java.util.Map;

public class HttpClient {
    public HttpResponse get(String url, Map headers) {
        return new HttpResponse(503, null);
    }
}
