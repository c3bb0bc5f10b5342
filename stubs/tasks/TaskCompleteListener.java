// Stands for Play services' OnCompleteListener, untyped: told when a task has completed.
package tasks;

public interface TaskCompleteListener {
    void onComplete(TaskState task);
}
