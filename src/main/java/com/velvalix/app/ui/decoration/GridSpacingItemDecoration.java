/*
 * Computes per-item offsets so that grid columns look evenly spaced. Each column gets a share of
 * the horizontal spacing, split so that every gap between columns adds up to the full spacing.
 * With includeEdge, the outer left and right edges also get full spacing, and the first row gets
 * top spacing. Without it, only inner gaps are spaced, and vertical spacing goes above rows after
 * the first.
 */
package com.velvalix.app.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private int     spanCount;
    private int     spacing;
    private int     verticalSpacing;

    private boolean includeEdge;

    /**
     * Vertical spacing defaults to the horizontal spacing.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
    {
        this.spanCount    = spanCount;
        this.spacing      = spacing;
        this.verticalSpacing = spacing;
        this.includeEdge  = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge)
    {
        this.spanCount    = spanCount;
        this.spacing      = spacing;
        this.verticalSpacing  = verticalSpacing;
        this.includeEdge  = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes each item takes one span and rows fill in adapter order.
        int column   = position % spanCount; // item column

        if(includeEdge)
        {
            // With spanCount 3 and spacing 30, the left and right offsets are 30/10, 20/20 and
            // 10/30, so both edges get 30 and each inner gap gets 10+20=30.
            outRect.left  = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing; later rows are separated by the previous row's
            // bottom.
            if(position < spanCount) // top edge
                outRect.top = verticalSpacing;

            outRect.bottom = verticalSpacing; // item bottom
        }
        else
        {
            // With spanCount 3 and spacing 30, the left and right offsets are 0/20, 10/10 and
            // 20/0, so the outer edges get nothing and the inner gaps get 30.
            outRect.left   = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right  = spacing - (column + 1) * spacing / spanCount;

            if(position >= spanCount)
                outRect.top = verticalSpacing; // item top
        }
    }
}
