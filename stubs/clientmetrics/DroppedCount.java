// Stands for Google datatransport's LogEventDropped (not served): a count of dropped events and why.
package clientmetrics;

public final class DroppedCount {
    public final long count;
    public final DropReason reason;

    public DroppedCount(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
