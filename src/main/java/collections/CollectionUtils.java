package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers (Kotlin's collection functions, as the app calls them).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Adds every element of the iterable; true when the collection changed. */
    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> elements) {
        boolean changed = false;
        for (T element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }

    /** The size of a collection, else the given default for a plain iterable. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** A new list of the array's elements. */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
