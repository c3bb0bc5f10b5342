// Stands for androidx.core's ViewCompat static state that R8 left read (trackedViews, also viewStates), and hands on to material AppBarLayout's own inset state, which the release build's copy reached directly: its last insets and top inset.
package insets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

public final class InsetsUtils {
    public static final WeakHashMap trackedViews = new WeakHashMap();
    public static final WeakHashMap viewStates = trackedViews;

    private InsetsUtils() {}

    public static WindowInsetsCompat getLastInsets(AppBarLayout bar) {
        try {
            Field field = AppBarLayout.class.getDeclaredField("lastInsets");
            field.setAccessible(true);
            return (WindowInsetsCompat) field.get(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setLastInsets(AppBarLayout bar, WindowInsetsCompat insets) {
        try {
            Field field = AppBarLayout.class.getDeclaredField("lastInsets");
            field.setAccessible(true);
            field.set(bar, insets);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getTopInset(AppBarLayout bar) {
        try {
            Method method = AppBarLayout.class.getDeclaredMethod("getTopInset");
            method.setAccessible(true);
            return (Integer) method.invoke(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
