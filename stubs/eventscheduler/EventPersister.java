// Stands for Google datatransport's DefaultScheduler (not served): its store and work scheduler; no work runs.
package eventscheduler;

import transportrt.TransportTarget;

public class EventPersister {
    public interface WorkScheduler {
        void schedule(TransportTarget target, int attempt, boolean force);
    }

    public final Object store;
    public final WorkScheduler workScheduler = (target, attempt, force) -> { };

    public EventPersister(Object store) {
        this.store = store;
    }
}
