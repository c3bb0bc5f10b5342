// Stands for appcompat's ViewUtils (R8 short name o.h1_2): a is View.computeFitSystemWindows(Rect, Rect), looked up as ViewUtils does, or null.
package o;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

public final class h1_2 {
    public static final Method a;

    static {
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
        }
        a = method;
    }

    private h1_2() {}
}
