package backend;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts the backend stand-in for a test class. LocalConfig reads the API setting once per run, so
 * every test class after the first serves on the port that the setting already names.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static LocalBackend start() throws IOException, InterruptedException {
        freeEventBusMainPoster();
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

    /**
     * Robolectric drops the main looper's messages after each test. An event for a MAIN subscriber
     * that a background thread posted just before leaves EventBus's main poster waiting for its
     * dropped message, and no later class would get such events. A message of our own delivers what
     * waits and frees the poster.
     */
    private static void freeEventBusMainPoster() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            Object bus = instance.get(null);
            if (bus == null) return;
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            ((Handler) poster.get(bus)).handleMessage(Message.obtain());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
