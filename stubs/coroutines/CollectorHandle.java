// Stands for kotlinx.coroutines' Job as a pager lock keeps its unlock job (the release build's name CollectorHandle): cancel stops it.
package coroutines;

import java.util.concurrent.CancellationException;

public interface CollectorHandle {
    void cancel(CancellationException cause);
}
