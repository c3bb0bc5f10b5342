// Stands for Google datatransport's TransportContext (not served): the backend, priority and extras of events.
package transportrt;

public final class TransportTarget {
    public final String backendName;
    public final Object priority;
    public final byte[] extras;

    public TransportTarget(String backendName, Object priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
