package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Theme attribute look-ups and colour helpers for list dialogs.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The colour of a theme attribute, or fallback when the theme does not set it. */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    /** The drawable of a theme attribute, or null when the theme does not set it. */
    public static Drawable resolveDrawable(int attr, Context context) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    /** True when the colour is dark enough for light text on it. */
    public static boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5;
    }

    /** The colour with its alpha multiplied by factor. */
    public static int adjustAlpha(float factor, int color) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
