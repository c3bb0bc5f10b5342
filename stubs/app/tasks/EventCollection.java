// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.tasks;

public final class EventCollection {
    /** No queue is kept for any key. */
    public synchronized AppEventQueue getQueue(AppIdKey key) {
        return null;
    }

    public synchronized int getEventCount() {
        return 0;
    }
}
