// Stands for a settable library future (SettableFuture / ResolvableFuture as the internals hold it).
package app.futures;

public class ResultFuture {
    public volatile Object value;
    public volatile boolean cancelled;

    public boolean set(Object result) {
        this.value = result;
        return true;
    }

    public boolean complete(Object result) {
        return set(result);
    }

    public boolean cancel(boolean mayInterrupt) {
        this.cancelled = true;
        return true;
    }
}
