package configstore;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the listeners for realtime config updates. This host has no realtime config server, so
 * update() only records whether a connection is wanted (some listener is registered).
 */
public final class RealtimeHandler {
    public final Set<Object> listeners = new LinkedHashSet<>();
    private boolean connectionWanted;

    public synchronized void update() {
        connectionWanted = !listeners.isEmpty();
    }

    public synchronized boolean isConnectionWanted() {
        return connectionWanted;
    }
}
