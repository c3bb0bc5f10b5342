// Stands for kotlin.collections.ArraysKt (R8 short name mf.h_2).
package mf;

import java.util.List;

public final class h_2 {
    private h_2() {}
    /** toList(array). */
    public static <T> List<T> o(T[] array) { return kotlin.collections.ArraysKt.toList(array); }
}
