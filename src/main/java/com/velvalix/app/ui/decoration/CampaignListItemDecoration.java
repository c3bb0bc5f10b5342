/*
 * Reserves a 24dp band above each campaign header row and paints it with an optional background
 * color and two dividers. getItemOffsets creates the gap above every header except the one at
 * adapter position 0. onDraw then fills that gap above each visible header. It draws one divider
 * at the top of the band and one at the header's own top edge. onDraw skips the first visible
 * child, while getItemOffsets skips adapter position 0.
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
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.ui.adapter.CampaignListByIndustryAdapter;

public class CampaignListItemDecoration extends RecyclerView.ItemDecoration
{
    private Drawable divider;
    /**
     * 24dp in pixels, used both as the reserved gap and as the upward shift of the band and first
     * divider.
     */
    private int headerOffset  = 0;

    private Paint backgroundPaint = null;

    public CampaignListItemDecoration(Context context, Integer backgroundColor)
    {
        headerOffset = LayoutHelper.dpToPx(context, 24.0f);
        // API 21 and later resolve the divider drawable against the current theme; older versions
        // use the theme-less overload.
        divider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getResources().getDrawable(R.drawable.shape_line_divider, context.getTheme()) : context.getResources().getDrawable(R.drawable.shape_line_divider);

        if(backgroundColor != null) {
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
        for(int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            if(!(parent.getChildViewHolder(child) instanceof CampaignListByIndustryAdapter.CampaignListHeaderHolder))
                continue;

            // The first visible child is skipped whatever its adapter position, so a header
            // scrolled to the top gets no band drawn.
            if(i == 0)
                continue;

            if(backgroundPaint != null)
                c.drawRect(child.getLeft(), child.getTop() - headerOffset, child.getRight(), child.getTop(), backgroundPaint);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts from the header's top plus its top margin; bottom adds the drawable's
            // intrinsic height, so the divider keeps its natural thickness.
            int top    = child.getTop() + params.topMargin;
            int bottom = top + divider.getIntrinsicHeight();

            // Shifted up by headerOffset, this divider sits at the top of the reserved band.
            divider.setBounds(left, top - headerOffset, right, bottom - headerOffset);
            divider.draw(c);

            // The offsets cancel, so this second divider lies at the header's own top, closing the
            // band from below.
            divider.setBounds(left, top - headerOffset + headerOffset, right, bottom - headerOffset + headerOffset);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int top = 0;

        // Example: a header at adapter position 5 gets a top offset of 24dp in pixels. A
        // non-header at layout position 0 returns without touching outRect, and any other row gets
        // a top of 0.
        if(parent.getChildViewHolder(view) instanceof CampaignListByIndustryAdapter.CampaignListHeaderHolder && (parent.getChildAdapterPosition(view) != 0))
            top = headerOffset;
        else if((parent.getChildLayoutPosition(view) == 0))
            return;

        outRect.top = top;
    }
}
