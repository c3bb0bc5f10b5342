/*
 * Static pass-throughs that let Java code call Kotlin standard library text searches and list
 * conversions, plus a guard that rejects a negative limit with IllegalArgumentException.
 */
package app.regex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** List and text helpers of the Kotlin standard library, for Java callers. */
public final class ListUtils {
    /** First index of needle in text from start; the last argument is the unused default mask. */
    public static int indexOf(CharSequence text, String needle, int start, boolean ignoreCase, int mask) {
        // The mask argument is dropped; the Kotlin call returns -1 when needle does not occur at
        // or after start.
        return StringsKt.indexOf(text, needle, start, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        // A new ArrayList holding the items in the collection's iteration order.
        return new ArrayList<>(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            // Zero passes the check; a limit of -1 throws with the message "Limit must be
            // non-negative, but was -1".
            throw new IllegalArgumentException(("Limit must be non-negative, but was " + limit).toString());
        }
    }
}
