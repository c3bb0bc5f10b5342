// Stands for androidx.constraintlayout.widget.ConstraintSet (R8 short name c0.m_2): g the constraint of a view, whose
// layout d takes y the dimension ratio, c0_3 the minimum height and V the horizontal chain style; d connects two sides;
// a applies the set to a ConstraintLayout. The layout values are kept here and handed to the set when it is applied.
package c0;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.LinkedHashMap;
import java.util.Map;

public class m_2 extends ConstraintSet {
    private final Map<Integer, Constraint2> constraints = new LinkedHashMap<>();

    public Constraint2 g(int viewId) {
        Constraint2 constraint = constraints.get(viewId);
        if (constraint == null) {
            constraint = new Constraint2();
            constraints.put(viewId, constraint);
        }
        return constraint;
    }

    public void d(int startId, int startSide, int endId, int endSide, int margin) {
        connect(startId, startSide, endId, endSide, margin);
    }

    public void a(ConstraintLayout layout) {
        for (Map.Entry<Integer, Constraint2> entry : constraints.entrySet()) {
            int viewId = entry.getKey();
            Layout2 values = entry.getValue().d;
            if (values.y != null) {
                setDimensionRatio(viewId, values.y);
            }
            if (values.c0_3 != UNSET) {
                constrainMinHeight(viewId, values.c0_3);
            }
            if (values.V != UNSET) {
                setHorizontalChainStyle(viewId, values.V);
            }
        }
        applyTo(layout);
    }

    /** The constraint of one view. */
    public static final class Constraint2 {
        public final Layout2 d = new Layout2();
    }

    /** The layout values of one view's constraint. */
    public static final class Layout2 {
        public String y;
        public int c0_3 = UNSET;
        public int V = UNSET;
    }
}
