/*
 * Single-method callback that receives a Task and returns any object.
 */
package app.tasks3;

public interface Continuation {
    Object then(Task task);
}
