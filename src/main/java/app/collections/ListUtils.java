package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers (Kotlin's collection functions, as the app calls them).
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The element at index, or null when the index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** A new mutable list with the collection's elements. */
    public static <T> ArrayList<T> copyOf(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
