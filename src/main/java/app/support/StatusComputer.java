/*
 * Maps two dates and a value drop to a status code, checked in a fixed priority. The order is:
 * window status 3 gives 1, then a date within about three days ahead gives 2, then a drop of at
 * least 40 percent gives 3, then a date within about three days past gives 0.
 */
package app.support;

import kotlin.math.MathKt;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public abstract class StatusComputer {
    // Returns -1 when no status applies.
    public static final int computeStatus(Date date, Date otherDate, double originalValue, double currentValue) {
        if (date == null || otherDate == null) {
            return -1;
        }
        int timeWindowStatus = DateFormatter.getTimeWindowStatus(date, otherDate);
        if (timeWindowStatus == 3) {
            return 1;
        }
        if (timeWindowStatus == 2) {
            long time = date.getTime() - System.currentTimeMillis();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Hours are cut to whole hours before dividing by 24 and rounding, so 59 hours ahead
            // gives 2.46, rounded to 2, which qualifies, while 60 hours gives 2.5, rounded to 3,
            // which does not.
            float days = ((float) ((int) timeUnit.toHours(time))) / 24;
            int roundedDays = MathKt.roundToInt(days);
            if (roundedDays >= 0 && roundedDays < 3) {
                return 2;
            }
        }
        // A zero original value skips the percentage test and so avoids dividing by zero; for
        // example, original 50 and current 30 give a 40 percent drop and status 3.
        if (originalValue != 0.0d) {
            if (MathKt.roundToInt(((originalValue - currentValue) * 100) / originalValue) >= 40) {
                return 3;
            }
        }
        // Only window status 1 goes on to the elapsed-days test; every other status ends here with
        // -1.
        if (timeWindowStatus != 1) {
            return -1;
        }
        long elapsed = System.currentTimeMillis() - date.getTime();
        // Same whole-hour rounding as above, but measured back from now to date.
        float elapsedDays = ((float) ((int) TimeUnit.MILLISECONDS.toHours(elapsed))) / 24;
        int roundedElapsedDays = MathKt.roundToInt(elapsedDays);
        if (roundedElapsedDays >= 0 && roundedElapsedDays < 3) {
            return 0;
        }
        return -1;
    }

    /** The status from the dates alone, the current value left at its default. */
    public static int computeStatusDefault(Date date, Date otherDate) {
        return computeStatusDefault(date, otherDate, 0.0d, 8);
    }

    public static int computeStatusDefault(Date date, Date otherDate, double currentValue, int mask) {
        // Bit 8 of mask resets currentValue to 0. Both overloads pass an originalValue of 0, so
        // the percentage test never runs through them.
        if ((mask & 8) != 0) {
            currentValue = 0.0d;
        }
        return computeStatus(date, otherDate, 0.0d, currentValue);
    }
}
