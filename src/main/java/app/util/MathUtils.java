package app.util;

/** Rounding as Kotlin's roundToInt does it (half up; NaN is refused). */
public final class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
