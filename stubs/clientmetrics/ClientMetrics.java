// Stands for Google datatransport's ClientMetrics (not served): what would be reported about the event store.
package clientmetrics;

import java.util.List;

public final class ClientMetrics {
    public final GlobalMetrics window;
    public final List logSourceMetrics;
    public final StorageMetrics storageMetrics;
    public final String appNamespace;

    public ClientMetrics(GlobalMetrics window, List logSourceMetrics, StorageMetrics storageMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.storageMetrics = storageMetrics;
        this.appNamespace = appNamespace;
    }
}
