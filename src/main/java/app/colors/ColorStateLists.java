package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Colour state lists for dialog action buttons.
 */
public final class ColorStateLists {
    private ColorStateLists() {
    }

    /**
     * The colour when enabled and the same colour at 40% opacity when disabled; colour 0 stands for
     * the theme's primary text colour.
     */
    public static ColorStateList fromColor(int color, Context context) {
        if (color == 0) {
            TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            try {
                color = attrs.getColor(0, 0);
            } finally {
                attrs.recycle();
            }
        }
        int disabled = Color.argb(Math.round(Color.alpha(color) * 0.4f), Color.red(color), Color.green(color), Color.blue(color));
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[0]}, new int[]{disabled, color});
    }
}
