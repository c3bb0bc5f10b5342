// Stands for CameraX CameraXExecutors.directExecutor as the release build named it: runs each task at once.
package dbsupport;

public final class DefaultExecutor {
    public static java.util.concurrent.Executor get() { return Runnable::run; }
}
