/*
 * Pairs a name with the device's elapsed realtime in milliseconds since boot, taken when the
 * object is constructed.
 */
package app.measurement;

import android.os.SystemClock;

public final class TimestampedName {
    public final String name;
    public final long timeMillis;

    public TimestampedName(final MeasurementEngine engine, final String name) {
        this.name = name;
        engine.getClock().getClass();
        this.timeMillis = SystemClock.elapsedRealtime();
    }
}
