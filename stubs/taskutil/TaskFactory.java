// Stands for Play services' Tasks.forResult as the release build named it.
package taskutil;

public final class TaskFactory {
    public static <T> com.google.android.gms.tasks.Task<T> completed(T result) {
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }
    public static <T> com.google.android.gms.tasks.Task<T> forResult(T result) {
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }
}
