package listutil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * List helpers (Kotlin's collection functions, as the app calls them).
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The elements in iteration order, without repeats. */
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        Set<T> set = new LinkedHashSet<>();
        for (T element : iterable) {
            set.add(element);
        }
        return set;
    }

    /** The element at index, or null when the index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
