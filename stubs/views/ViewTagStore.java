// Stands for AndroidX ViewCompat's static per-view map as the release build named it.
package views;

import java.util.WeakHashMap;

public final class ViewTagStore {
    public static WeakHashMap tags = null;

    private ViewTagStore() {
    }
}
