package com.velvalix.app.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvalix.app.helper.LayoutHelper;

/**
 * Adds 14dp below the last item and below any item whose following position gives getItemViewType() == 1.
 */
public class CampaignListItemSpacerDecoration extends RecyclerView.ItemDecoration
{
    private int spacing = 0;
    public CampaignListItemSpacerDecoration(Context context)
    {
        spacing = LayoutHelper.dpToPx(context, 14.0f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int itemPosition   = parent.getChildAdapterPosition(view);
        boolean lastItem   = itemPosition == parent.getAdapter().getItemCount() - 1;
        boolean groupStart = false;
        // The look-ahead is skipped on the last item, so getItemViewType() is never asked for a position past
        // the end.
        if(!lastItem)
            groupStart =  parent.getAdapter().getItemViewType(itemPosition + 1) == 1;

        if(!lastItem && !groupStart)
            return;

        outRect.bottom = spacing;
    }
}
