// Stands for Crashlytics' uncaught-exception job (not served): writes no report.
package crash;

public class UncaughtExceptionJob implements java.util.concurrent.Callable<com.google.android.gms.tasks.Task<Void>> {
    public UncaughtExceptionJob(Object controller, long timestamp, Throwable error, Thread thread, Object settingsProvider) { }
    @Override public com.google.android.gms.tasks.Task<Void> call() { return com.google.android.gms.tasks.Tasks.forResult(null); }
}
