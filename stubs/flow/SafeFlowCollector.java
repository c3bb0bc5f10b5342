// Stands for kotlinx.coroutines' Job as the consent SDK keeps one for an image load (the release build's name SafeFlowCollector): cancel stops it.
package flow;

import java.util.concurrent.CancellationException;

public interface SafeFlowCollector extends coroutines.CollectorHandle {
    void cancel(CancellationException cause);
}
