// Stands for kotlin.time.DurationKt (R8 short name j4.u0_2): g is toDuration(value, unit), a Duration as its raw long.
package j4;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class u0_2 {
    private u0_2() {}

    public static long g(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
