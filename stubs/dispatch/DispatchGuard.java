// Stands for a consent SDK guard that runs dispatched work one at a time under its lock (not served).
package dispatch;

public final class DispatchGuard {
    public final Object lock;

    public DispatchGuard(Object lock) {
        this.lock = lock;
    }
}
