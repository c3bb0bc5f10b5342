package com.velvalix.app.ui;

import scroll.SmoothScrollAction;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridLayoutManagerWithSmoothScroller extends GridLayoutManager
{
    public RetailerFeedActivity retailerFeedActivity;

    @Override
    public final void K0(RecyclerView recyclerView, int n)
    {
        SmoothScrollAction smoothScrollAction = new SmoothScrollAction(retailerFeedActivity);
        smoothScrollAction.layoutManager = this;
        smoothScrollAction.a = n;
        this.L0(smoothScrollAction);
    }

    public GridLayoutManagerWithSmoothScroller(int spanCount) {
        super(spanCount);
    }
}
