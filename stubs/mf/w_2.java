// Stands for kotlin.collections.MapsKt (R8 short name mf.w_2).
package mf;

import java.util.Map;

public final class w_2 {
    private w_2() {}
    public static int c(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
    public static Map h(Map map, lf.h_2 pair) { return kotlin.collections.MapsKt.plus(map, pair.toPair()); }
}
