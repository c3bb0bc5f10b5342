/*
 * A GridLayoutManager whose smooth scrolls use a SmoothScrollAction built from the
 * retailerFeedActivity field, which the constructor leaves null, so it has to be assigned
 * separately.
 */
package com.velvalix.app.ui;

import scroll.SmoothScrollAction;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridLayoutManagerWithSmoothScroller extends GridLayoutManager
{
    public RetailerFeedActivity retailerFeedActivity;

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int n)
    {
        // The state argument is ignored; the action is tied to this manager and aimed at position
        // n before the scroll starts.
        SmoothScrollAction smoothScrollAction = new SmoothScrollAction(retailerFeedActivity);
        smoothScrollAction.layoutManager = this;
        smoothScrollAction.setTargetPosition(n);
        this.startSmoothScroll(smoothScrollAction);
    }

    public GridLayoutManagerWithSmoothScroller(android.content.Context context, int spanCount) {
        super(context, spanCount);
    }

    /** The position of the first visible item. */
    public final int V0() {
        return findFirstVisibleItemPosition();
    }
}
