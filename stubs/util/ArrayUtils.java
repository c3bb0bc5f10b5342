// Stands for Kotlin's arrayListOf(vararg) as the release build named it.
package util;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
