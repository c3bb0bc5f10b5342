/*
 * Gives list items vertical gaps: one size above the first item, another above every other item,
 * and an optional extra gap below the last item. All three sizes are given in dp and turned into
 * pixels once in the constructor. When the constructor receives a background color, onDraw paints
 * the itemSpacing gap above each item after the first.
 */
package com.velvalix.app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvalix.app.helper.LayoutHelper;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration
{
    private final int itemSpacing;
    private final int firstItemSpacing;
    /**
     * Zero means no bottom offset is applied to the last item.
     */
    private int lastItemSpacing = 0;

    /**
     * Stays null with the four-argument constructor, so onDraw draws nothing.
     */
    private Paint backgroundPaint;

    public VerticalSpaceItemDecoration(Context context, float itemSpacing, float firstItemSpacing, float lastItemSpacing)
    {
        this.itemSpacing      = LayoutHelper.dpToPx(context, itemSpacing);
        this.firstItemSpacing = LayoutHelper.dpToPx(context, firstItemSpacing);
        this.lastItemSpacing  = LayoutHelper.dpToPx(context, lastItemSpacing);
    }

    public VerticalSpaceItemDecoration(Context context, float itemSpacing, float firstItemSpacing, float lastItemSpacing, Integer backgroundColor)
    {
        this.itemSpacing      = LayoutHelper.dpToPx(context, itemSpacing);
        this.firstItemSpacing = LayoutHelper.dpToPx(context, firstItemSpacing);
        this.lastItemSpacing  = LayoutHelper.dpToPx(context, lastItemSpacing);

        if(backgroundColor != null) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // Position 0 is skipped because its gap is firstItemSpacing, not itemSpacing. Views
            // with no adapter position (-1) are skipped too.
            if(backgroundPaint != null && parent.getChildAdapterPosition(child) > 0)
                c.drawRect(child.getLeft(), child.getTop() - itemSpacing, child.getRight(), child.getTop(), backgroundPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.top = parent.getChildAdapterPosition(view) != 0 ? itemSpacing : firstItemSpacing;

        // With 10 items, only adapter position 9 gets the bottom offset, and only when
        // lastItemSpacing is positive.
        if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1 && lastItemSpacing > 0)
            outRect.bottom = lastItemSpacing;
    }
}
