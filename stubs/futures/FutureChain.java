// Stands for a future that one completer completes (CameraX/WorkManager internals, stood in).
package futures;

public class FutureChain implements java.util.concurrent.Future<Object> {
    public completers.Completer completer;
    private volatile boolean cancelled;

    // Never completed here (no camera): it can only be cancelled.
    @Override public boolean cancel(boolean mayInterrupt) { cancelled = true; return true; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public boolean isDone() { return cancelled; }
    @Override public Object get() throws java.util.concurrent.ExecutionException { throw new java.util.concurrent.ExecutionException(new IllegalStateException("No camera")); }
    @Override public Object get(long timeout, java.util.concurrent.TimeUnit unit) throws java.util.concurrent.ExecutionException { return get(); }

    /** FutureChain.from: the future itself (it is already a chain). */
    public static FutureChain from(FutureChain future) { return future; }

    /** Runs the listener on the executor once the future is done (here: only once cancelled). */
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) { if (isDone()) executor.execute(listener); }
}
