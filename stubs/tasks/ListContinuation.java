// Stands for a Play services result transform as the release build merged it: wraps a delivered list into a result.
package tasks;

public interface ListContinuation {
    ListResult wrapList(Object value);
}
