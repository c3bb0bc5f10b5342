// Stands for Google datatransport's StorageMetrics (not served).
package clientmetrics;

public final class StorageMetrics {
    public final StorageStats stats;

    public StorageMetrics(StorageStats stats) {
        this.stats = stats;
    }
}
