// Stands for Kotlin's collectionSizeOrDefault (R8-renamed stdlib helper): a collection's size, else the default.
package app.collection;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
