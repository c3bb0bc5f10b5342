// Stands for Play services' SuccessContinuation, untyped: the task that follows a successful result.
package tasks;

public interface TaskContinuation {
    Object then(Object result);
}
