// Stands for the Airship layout's resource helper (R8 short name j4.f5): a turns dp into pixels.
package j4;

import android.content.Context;
import android.util.TypedValue;

public final class f5 {
    private f5() {
    }

    public static float a(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
