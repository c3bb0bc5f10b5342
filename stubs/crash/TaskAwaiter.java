// Stands for Crashlytics' Utils.awaitEvenIfOnMainThread (not served): waits a little for a task.
package crash;

public final class TaskAwaiter {
    public static Object await(com.google.android.gms.tasks.Task<?> task) throws Exception {
        return com.google.android.gms.tasks.Tasks.await(task, 4, java.util.concurrent.TimeUnit.SECONDS);
    }
}
