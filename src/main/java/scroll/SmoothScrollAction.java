package scroll;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroll of the retailer feed grid: scrolls until the target item stands at the top of the
 * list. layoutManager is set by the grid before the scroll starts.
 */
public final class SmoothScrollAction extends LinearSmoothScroller {
    public LinearLayoutManager layoutManager;

    public SmoothScrollAction(Context context) {
        super(context);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
