package app.util;

import java.util.Collections;
import java.util.List;

/** Kotlin's listOf(element): an unmodifiable list of one element. */
public final class EmptyListFactory {
    private EmptyListFactory() {
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
