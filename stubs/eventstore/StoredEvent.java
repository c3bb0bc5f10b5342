// Stands for Google datatransport's PersistedEvent (not served): a stored event with its row id.
package eventstore;

import transportrt.EventRecord;
import transportrt.TransportTarget;

public final class StoredEvent {
    public final long id;
    public final TransportTarget target;
    public final EventRecord record;

    public StoredEvent(long id, TransportTarget target, EventRecord record) {
        this.id = id;
        this.target = target;
        this.record = record;
    }
}
