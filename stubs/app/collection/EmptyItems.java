// Stands for Kotlin's EmptyList (R8-renamed stdlib object): the shared empty list.
package app.collection;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
