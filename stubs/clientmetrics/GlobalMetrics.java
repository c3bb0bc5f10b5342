// Stands for Google datatransport's GlobalMetrics (not served): the time window of the metrics.
package clientmetrics;

public final class GlobalMetrics {
    public final long startMs;
    public final long endMs;

    public GlobalMetrics(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
