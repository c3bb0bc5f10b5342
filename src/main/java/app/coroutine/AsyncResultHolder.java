/*
 * Holds the one handle that AsyncTaskLauncher gets back from launching a task.
 */
package app.coroutine;

public final class AsyncResultHolder {

    public final Jf.G_2 deferred;

    public AsyncResultHolder(Jf.G_2 deferred) {
        this.deferred = deferred;
    }
}
