// Stands for Airship automation's execution-window slot (the release build's name LogoSettingsImpl): the span from start to end; covers tells whether a date falls in it. Airship never takes off here.
package schedule;

import java.util.Calendar;
import java.util.Date;

public final class LogoSettingsImpl {
    public final Date start;
    public final Date end;

    public LogoSettingsImpl(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    /** A slot from the calendar's time for a kotlin.time.Duration given as its raw long. */
    public LogoSettingsImpl(Calendar calendar, long duration) {
        this(calendar.getTime(), new Date(calendar.getTime().getTime() + durationMillis(duration)));
    }

    public boolean covers(Date date) {
        return date.compareTo(start) >= 0 && date.compareTo(end) < 0;
    }

    // A Duration's raw long holds nanoseconds shifted left by one, or milliseconds shifted left by
    // one with the low bit set.
    private static long durationMillis(long raw) {
        return (raw & 1L) == 0L ? (raw >> 1) / 1_000_000L : raw >> 1;
    }
}
