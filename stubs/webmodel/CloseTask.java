// Stands for the coroutine body that closes an Airship layout (not served).
package webmodel;

public class CloseTask {
    public final Object model;
    public final Object continuation;
    public CloseTask(Object model, Object continuation) { this.model = model; this.continuation = continuation; }
}
