// Stands for the Airship layout's constraint set builder (R8 short name Ra.a_2): a the ConstraintSet being built (a
// c0.m_2), b the context; c chains a view horizontally between two others (0 for the parent) with margins in dp.
package Ra;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintSet;

public final class a_2 {
    public final Object a;
    public final Object b;

    public a_2(Context context) {
        this.a = new c0.m_2();
        this.b = context;
    }

    public final void c(int viewId, int leftId, int rightId, int leftMargin, int rightMargin) {
        c0.m_2 set = (c0.m_2) a;
        Context context = (Context) b;
        if (leftId == 0) {
            set.d(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (int) j4.f5.a(leftMargin, context));
        } else {
            set.d(viewId, ConstraintSet.LEFT, leftId, ConstraintSet.RIGHT, (int) j4.f5.a(leftMargin, context));
        }
        if (rightId == 0) {
            set.d(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (int) j4.f5.a(rightMargin, context));
        } else {
            set.d(viewId, ConstraintSet.RIGHT, rightId, ConstraintSet.LEFT, (int) j4.f5.a(rightMargin, context));
        }
    }
}
