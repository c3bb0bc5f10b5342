// Stands for an Airship layout helper (R8 short name j4.n0_2): a sizes a view to a fraction of its
// parent's measured width (axis 0) or height (any other axis). Airship is stood in; this keeps that plain job.
package j4;

import android.view.View;
import android.view.ViewGroup;

public final class n0_2 {
    private n0_2() {}

    public static void a(View view, float fraction, int axis) {
        if (!(view.getParent() instanceof View)) return;
        View parent = (View) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        if (axis == 0) params.width = (int) (parent.getMeasuredWidth() * fraction);
        else params.height = (int) (parent.getMeasuredHeight() * fraction);
        view.setLayoutParams(params);
    }
}
