// Stands for ViewCompat's static map of views to their accessibility tags (R8-named).
package viewcompat;

import java.util.WeakHashMap;

public final class TagRegistry {
    public static final WeakHashMap registry = new WeakHashMap();

    private TagRegistry() {
    }
}
