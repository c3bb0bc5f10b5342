// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.store;

import java.util.List;

public final class EventStore {
    public static final EventStore INSTANCE = new EventStore();

    public void persist(EventType type, String applicationId, List events) {
    }
}
