/*
 * Spaces and decorates a reminder list that mixes offer headers with item rows. getItemOffsets
 * leaves a small 2px gap above custom and offer item rows. It leaves a 12px gap above other rows,
 * except at layout position 0. onDraw fills those gaps with an optional background color. Above
 * each header not at position 0, it also draws a divider at the top of the gap and one at the
 * header's top. It draws one more divider just below the last visible child.
 */
package com.velvalix.app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvalix.android.R;
import com.velvalix.app.ui.viewholder.ReminderListCustomItemHolder;
import com.velvalix.app.ui.viewholder.ReminderListOfferHeaderHolder;
import com.velvalix.app.ui.viewholder.ReminderListOfferItemHolder;

public class ShoppingListItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Both spacings are used as raw pixels with no density conversion, and they must match between
     * onDraw and getItemOffsets.
     */
    private final int smallSpacing = 2;
    private final int largeSpacing = 12;

    private Drawable divider;

    private Paint backgroundPaint = null;

    public ShoppingListItemDecoration(Context context, Integer backgroundColor)
    {
        divider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getResources().getDrawable(R.drawable.shape_line_divider, context.getTheme()) : context.getResources().getDrawable(R.drawable.shape_line_divider);

        if (backgroundColor != null) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        int left  = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // A header at layout position 0 falls through to the small-gap branch
            // below.
            if (parent.getChildViewHolder(child) instanceof ReminderListOfferHeaderHolder && parent.getChildLayoutPosition(child) != 0) {
                // This band covers exactly the largeSpacing gap that getItemOffsets reserves above
                // non-item rows.
                if (backgroundPaint != null)
                    c.drawRect(child.getLeft(), child.getTop() - largeSpacing, child.getRight(), child.getTop(), backgroundPaint);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int top = child.getTop() + params.topMargin;
                int bottom = top + divider.getIntrinsicHeight();

                // Moved up by largeSpacing, this divider marks the top of the header's gap.
                divider.setBounds(left, top - largeSpacing, right, bottom - largeSpacing);
                divider.draw(c);

                // The added and subtracted spacing cancel, placing this divider at the header's
                // top plus its top margin.
                divider.setBounds(left, top + largeSpacing - largeSpacing, right, bottom + largeSpacing - largeSpacing);
                divider.draw(c);
            }
            else
            {
                // Fills the small 2px gap that item rows get above them.
                if (backgroundPaint != null)
                    c.drawRect(child.getLeft(), child.getTop() - smallSpacing, child.getRight(), child.getTop(), backgroundPaint);
            }

            // Draw last divider
            if (parent.getChildCount() - 1 == i) {
                // Applies to the last visible child only, so the closing divider moves as the list
                // scrolls.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                // Shifted down 1px from the child's bottom margin edge.
                divider.setBounds(left, top + 1, right, bottom + 1);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int offset = 0;

        // Example: an offer item row gets a 2px top offset, and a header at layout position 3 gets
        // 12px. A non-item view at layout position 0 returns with outRect untouched.
        if(parent.getChildViewHolder(view) instanceof ReminderListCustomItemHolder || parent.getChildViewHolder(view) instanceof ReminderListOfferItemHolder)
            offset = smallSpacing;
        else if(parent.getChildLayoutPosition(view) == 0)
            return;
        else
            offset = largeSpacing;

        outRect.top = offset;
    }
}
