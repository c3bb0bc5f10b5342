// Stands for a pending location request (the unserved location client part): its consumer, held weakly.
package location;

import java.lang.ref.WeakReference;

import consumers.LocationConsumer;

public class PreviewTarget {
    public final WeakReference<LocationConsumer> consumerRef;

    public PreviewTarget(LocationConsumer consumer) {
        this.consumerRef = new WeakReference<>(consumer);
    }
}
