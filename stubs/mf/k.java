// Stands for kotlin.collections.CollectionsKt (the __CollectionsKt part, R8 short name mf.k).
package mf;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k {
    private k() {}
    /** arrayListOf */
    @SafeVarargs public static <T> ArrayList<T> c(T... elements) { return CollectionsKt.arrayListOf(elements); }
    /** listOf */
    @SafeVarargs public static <T> List<T> e(T... elements) { return CollectionsKt.listOf(elements); }
    /** mutableListOf */
    @SafeVarargs public static <T> List<T> f(T... elements) { return CollectionsKt.mutableListOf(elements); }
    /** throwIndexOverflow */
    public static void h() { throw new ArithmeticException("Index overflow has happened."); }
}
