// Stands for Google datatransport's SynchronizationGuard.CriticalSection (not served).
package guard;

public interface GuardedSection {
    Object execute();
}
