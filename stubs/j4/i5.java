// Stands for material-dialogs' action text colours helper (R8 short name j4.i5): b(color, context) is the ColorStateList of a dialog button in that colour, faded when disabled.
package j4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

public final class i5 {
    private i5() {
    }

    public static ColorStateList b(int color, Context context) {
        int disabled = Color.argb(Math.round(Color.alpha(color) * 0.4f), Color.red(color), Color.green(color), Color.blue(color));
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[0]}, new int[]{disabled, color});
    }
}
