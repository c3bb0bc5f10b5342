// Stands for Kotlin's list helpers (kotlin.collections.CollectionsKt): lastIndex is the index of the last element, -1
// for an empty list.
package collections;

import java.util.List;

public final class Lists {
    private Lists() {}

    public static int lastIndex(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
