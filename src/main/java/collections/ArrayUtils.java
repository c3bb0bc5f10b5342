package collections;

import java.util.Arrays;
import java.util.List;

/**
 * Array helpers (Kotlin's collection functions, as the app calls them).
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A fixed-size list view of the array. */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return Arrays.asList(elements);
    }

    /** Thrown when a count passes Integer.MAX_VALUE. */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
