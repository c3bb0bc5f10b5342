package backend;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;

/**
 * Starts the backend stand-in for a test class. LocalConfig reads the API setting once per run, so
 * every test class after the first serves on the port that the setting already names.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static LocalBackend start() throws IOException, InterruptedException {
        String url = System.getProperty("velvalix.api.base_url");
        LocalBackend backend = null;
        // On a shared machine another socket may hold the port for a moment after the last class let it go.
        for (int attempt = 0; backend == null; attempt++) {
            try {
                backend = new LocalBackend().start(url == null ? 0 : URI.create(url).getPort());
            } catch (BindException busy) {
                if (attempt == 100) throw busy;
                Thread.sleep(100);
            }
        }
        System.setProperty("velvalix.api.base_url", backend.url());
        return backend;
    }
}
