// Stands for kotlin.time.DurationUnit (R8 short name If.c_2): the units, as the real enum's values.
package If;

import kotlin.time.DurationUnit;

public final class c_2 {
    public static final DurationUnit SECONDS = DurationUnit.SECONDS;

    private c_2() {}
}
