// Stands for the Airship layout's touch helper (R8 short name Ra.x_2): d gives a view inside root, under the touch, that
// the filter accepts (null if none); f tells whether the touch ends (up or cancel).
package Ra;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class x_2 {
    private x_2() {}

    public static View d(MotionEvent event, View root, Function1 filter) {
        Rect bounds = new Rect();
        if (!root.getGlobalVisibleRect(bounds) || !bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            return null;
        }
        if (Boolean.TRUE.equals(filter.invoke(root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = d(event, group.getChildAt(i), filter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean f(MotionEvent event) {
        int action = event.getActionMasked();
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }
}
