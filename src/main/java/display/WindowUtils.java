package display;

import android.view.Window;

/**
 * Colours a window's system bars.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Gives the status bar and the navigation bar of window the same colour (0: transparent). */
    public static void setSystemBarColors(int color, Window window) {
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
