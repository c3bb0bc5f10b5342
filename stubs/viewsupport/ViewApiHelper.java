// Stands for AndroidX core's ViewCompat API-level helpers (the release build's name viewsupport.ViewApiHelper), over the framework View.
package viewsupport;

import android.view.View;

public final class ViewApiHelper {
    private ViewApiHelper() {}

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static boolean hasOverlappingRendering(View view) {
        return view.hasOverlappingRendering();
    }
}
