// Stands for WorkManager's ConstraintTrackingWorker as the release build's lambda reads it (its fields are private in the served library): f the lock, g whether constraints are unmet, h the result future.
package workers;

public class ConstraintTrackingWorker {
    public final Object f = new Object();
    public volatile boolean g;
    public final app.futures.ResultFuture h = new app.futures.ResultFuture();
}
