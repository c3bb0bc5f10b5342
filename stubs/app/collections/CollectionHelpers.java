// Stands for Kotlin's collection helpers (CollectionsKt.contains).
package app.collections;

import java.util.Collection;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /**
     * A null collection gives false here, unlike Kotlin's contains, which throws.
     */
    public static boolean contains(Collection collection, Object value) {
        return collection != null && collection.contains(value);
    }
}
