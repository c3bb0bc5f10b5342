package app.ui.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.helper.LayoutHelper;

/**
 * Offsets for a horizontal list: the first item starts startDp in, every other item is spaced
 * betweenDp from the one before, the last item ends endDp before the edge, and every item is
 * topDp down. Values are converted from dp once. With a color the gaps are painted in it.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int start;
    public final int top;
    public final int between;
    public final int end;
    private final Paint paint;

    public SpacingItemDecoration(Context context, float startDp, Float topDp, float betweenDp, Float endDp, Integer color) {
        this.start = LayoutHelper.dpToPx(context, startDp);
        this.top = LayoutHelper.dpToPx(context, topDp != null ? topDp : 0.0F);
        this.between = LayoutHelper.dpToPx(context, betweenDp);
        this.end = LayoutHelper.dpToPx(context, endDp != null ? endDp : 0.0F);
        if (color != null) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (position < 0) {
            rect.set(0, 0, 0, 0);
            return;
        }
        rect.left = position == 0 ? start : between;
        rect.top = top;
        if (position == state.getItemCount() - 1) {
            rect.right = end;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getLeft() - params.leftMargin;
            int left = right - recyclerView.getLayoutManager().getLeftDecorationWidth(child);
            canvas.drawRect(left, child.getTop(), right, child.getBottom(), paint);
        }
    }
}
