/*
 * Gives list items a top offset, with a separate value for the first item, and an optional bottom
 * offset for the last item. All three are converted from dp to pixels once, at construction.
 */
package app.ui.decor;

import app.presenter.AppUtilsKt;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.Intrinsics;


public final class TopBottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int itemTop;

    public final int firstItemTop;

    public final int lastItemBottom;

    /**
     * A null color throws a NullPointerException when it is unboxed.
     */
    public TopBottomSpacingDecoration(Context context, float itemTopDp, float firstItemTopDp, float lastItemBottomDp, Integer color) {
        this.itemTop = AppUtilsKt.dpToPx(context, itemTopDp);
        this.firstItemTop = AppUtilsKt.dpToPx(context, firstItemTopDp);
        this.lastItemBottom = AppUtilsKt.dpToPx(context, lastItemBottomDp);
        Paint paint = new Paint();
        paint.setColor(color.intValue());
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The first item of a one-item list gets both firstItemTop and lastItemBottom.
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            rect.top = this.itemTop;
        } else {
            rect.top = this.firstItemTop;
        }
        int position = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        // For example, with 5 items only position 4 gets lastItemBottom, and only when it converts
        // to more than 0 pixels; otherwise the bottom stays unchanged.
        if (position == adapter.getItemCount() - 1) {
            int bottom = this.lastItemBottom;
            if (bottom > 0) {
                rect.bottom = bottom;
            }
        }
    }

    /**
     * Gives the same offsets as the other constructor, without a color argument.
     */
    public TopBottomSpacingDecoration(Context context, float itemTopDp, float firstItemTopDp, float lastItemBottomDp) {
        this.itemTop = AppUtilsKt.dpToPx(context, itemTopDp);
        this.firstItemTop = AppUtilsKt.dpToPx(context, firstItemTopDp);
        this.lastItemBottom = AppUtilsKt.dpToPx(context, lastItemBottomDp);
    }
}
