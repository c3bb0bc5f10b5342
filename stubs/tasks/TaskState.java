// Stands for Play services' Task, untyped.
package tasks;

public abstract class TaskState extends com.google.android.gms.tasks.Task<Object> {
}
