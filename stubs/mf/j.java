// Stands for kotlin.collections.CollectionsKt (the ___CollectionsKt part, R8 short name mf.j).
package mf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j {
    private j() {}
    public static <T> ArrayList<T> P(Collection<? extends T> c) { return new ArrayList<>(c); }
    public static <T> List<T> O(Iterable<? extends T> it) { return (List<T>) CollectionsKt.toList(it); }
    public static <T> Set<T> S(Iterable<? extends T> it) { return (Set<T>) CollectionsKt.toSet(it); }
    public static <T> List<T> J(Iterable<? extends T> it, Comparator<? super T> c) { return (List<T>) CollectionsKt.sortedWith(it, c); }
    public static <T extends Comparable<? super T>> List<T> I(Iterable<? extends T> it) { return (List<T>) CollectionsKt.sorted(it); }
    public static <T> List<T> H(Iterable<? extends T> it) { return (List<T>) CollectionsKt.reversed(it); }
    public static <T> List<T> t(Iterable<? extends T> it, int n) { return (List<T>) CollectionsKt.drop(it, n); }
    public static <T> List<T> K(Iterable<? extends T> it, int n) { return (List<T>) CollectionsKt.take(it, n); }
    public static <T> T x(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }
    public static <T> T w(List<? extends T> list) { return CollectionsKt.first(list); }
    public static <T> T y(int index, List<? extends T> list) { return CollectionsKt.getOrNull(list, index); }
    public static <T> boolean r(Iterable<? extends T> it, T element) { return CollectionsKt.contains(it, element); }

    /** joinToString with R8's default mask: bit 0 separator, 1 prefix, 2 postfix, 5 transform left at default. */
    public static String B(Iterable it, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // A null separator, prefix or postfix gets its default in this stub even when its mask bit
        // is clear, whereas Kotlin's joinToString declares these parameters non-null and rejects
        // null.
        if ((mask & 1) != 0 || separator == null) separator = ", ";
        if ((mask & 2) != 0 || prefix == null) prefix = "";
        if ((mask & 4) != 0 || postfix == null) postfix = "";
        if ((mask & 32) != 0) transform = null;
        return CollectionsKt.joinToString(it, separator, prefix, postfix, -1, "...", transform);
    }
}
