// Stands for com.google.firebase.remoteconfig.internal.ConfigMetadataClient (R8 short name m6.j), not served here:
// a the settings preferences, b the lock every write is made under, d records the realtime backoff
// (failed streams and backoff end), f is NO_BACKOFF_TIME.
package m6;

import android.content.SharedPreferences;

import java.util.Date;

public class j {
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public j(SharedPreferences preferences) {
        this.a = preferences;
    }

    public void d(int numFailedStreams, Date backoffEndTime) {
        synchronized (b) {
            a.edit()
                    .putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime())
                    .apply();
        }
    }
}
