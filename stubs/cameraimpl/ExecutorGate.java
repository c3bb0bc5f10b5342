// Stands for CameraX's LiveDataObservable.LiveDataObserverAdapter (R8-merged): an observer on its executor, delivering only while active.
package cameraimpl;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExecutorGate {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Object observer;

    public ExecutorGate(Executor executor, Object observer) {
        this.executor = executor;
        this.observer = observer;
    }
}
