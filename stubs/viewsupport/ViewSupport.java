// Stands for AndroidX core's ViewCompat (R8-merged; the release build's name viewsupport.ViewSupport): its static view map, read only for class initialization.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {}
}
