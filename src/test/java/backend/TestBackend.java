package backend;

import java.io.IOException;
import java.net.URI;

/**
 * Starts the backend stand-in for a test class. LocalConfig reads the API setting once per run, so
 * every test class after the first serves on the port that the setting already names.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static LocalBackend start() throws IOException {
        String url = System.getProperty("velvalix.api.base_url");
        LocalBackend backend = new LocalBackend().start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty("velvalix.api.base_url", backend.url());
        return backend;
    }
}
