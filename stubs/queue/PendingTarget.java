// Stands for a target waiting in a library's TargetQueue (not identified): run hands it on once the helper is set.
package queue;

public interface PendingTarget {
    void run();
}
