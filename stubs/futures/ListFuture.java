// Stands for Futures' ListFuture of the CameraX internals (no CameraX version is served; a device without a camera): completes when all of its futures have; with no camera none does.
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ListFuture implements concurrent.PendingResult {
    public final List futures;
    public final boolean allMustSucceed;
    public final Executor executor;
    public final List<Runnable> listeners = new ArrayList<>();
    // The completer of the future handed out for this list; set once.
    public Object completer;

    public ListFuture(List futures, boolean allMustSucceed, Executor executor) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.executor = executor;
    }

    public void addListener(Runnable listener, Executor executor) {
        listeners.add(listener);
    }
}
