// Stands for an R8 outlined helper (the release build's name ActivityNavigator) that builds the exception thrown when a loop meets an element of a type the shrunk build no longer has.
package navigation;

import java.util.Iterator;

public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static RuntimeException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
