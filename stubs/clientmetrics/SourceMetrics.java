// Stands for Google datatransport's LogSourceMetrics (not served): the dropped counts of one log source.
package clientmetrics;

import java.util.List;

public final class SourceMetrics {
    public static final int SOURCE_TAG = 1;
    public final String logSource;
    public final List counts;

    public SourceMetrics(String logSource, List counts) {
        this.logSource = logSource;
        this.counts = counts;
    }
}
