package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** Smoothly scrolls a grid to a target position; layoutManager is the grid that starts it. */
public final class SmoothScrollAction extends LinearSmoothScroller {
    public RecyclerView.LayoutManager layoutManager;

    public SmoothScrollAction(Context context) {
        super(context);
    }
}
