// Stands for Firebase Remote Config's realtime HTTP client (not served): its URL and connection set-up.
package configs;

import java.io.IOException;
import java.net.HttpURLConnection;

public class RealtimeClient {
    public final String namespace;

    public RealtimeClient(String namespace) {
        this.namespace = namespace;
    }

    public String buildUrl(String namespace) {
        // No realtime service is reachable here: an empty URL, which no connection can open.
        return "";
    }

    public void prepareConnection(HttpURLConnection connection, String installationId, String token) throws IOException {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
    }
}
