// Stands for Google datatransport's reader of the last metrics upload time (not served).
package eventstore;

import android.database.Cursor;

import clientmetrics.GlobalMetrics;

public final class GlobalMetricsReader {
    public final long now;

    public GlobalMetricsReader(long now) {
        this.now = now;
    }

    public GlobalMetrics read(Cursor cursor) {
        long start = cursor.moveToNext() ? cursor.getLong(0) : 0L;
        return new GlobalMetrics(start, now);
    }
}
