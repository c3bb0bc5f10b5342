// Stands for Kotlin's listOf (CollectionsKt.listOf).
package app.lists;

import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List listOf(Object value) {
        return Collections.singletonList(value);
    }
}
