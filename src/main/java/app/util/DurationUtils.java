package app.util;

/**
 * Rounding of a double to an int as Kotlin's roundToInt does it: half up, clamped to the int
 * range, and NaN refused.
 */
public final class DurationUtils {
    private DurationUtils() {
    }

    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    public static int toInt(double value) {
        return roundToInt(value);
    }

    /** A duration in seconds, already rounded up by the caller, as whole seconds. */
    public static int toWholeSeconds(double seconds) {
        return roundToInt(seconds);
    }
}
