package app.ui.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal row of chips, in dp: the first item gets the start padding plus the
 * extra padding, the last the end padding, and the items between are spaced apart. With a colour,
 * a thin divider is drawn in the middle of each gap.
 */
public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private final int start;
    private final int end;
    private final int spacing;
    private final Paint dividerPaint;
    private final float dividerWidth;

    public PaddingItemDecoration(Context context, float start, float end, float spacing, Float extra, Integer color) {
        float density = context.getResources().getDisplayMetrics().density;
        this.start = Math.round((start + (extra != null ? extra : 0f)) * density);
        this.end = Math.round(end * density);
        this.spacing = Math.round(spacing * density);
        this.dividerWidth = density;
        if (color != null) {
            dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dividerPaint.setColor(color);
        } else {
            dividerPaint = null;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        outRect.left = position == 0 ? start : spacing / 2;
        outRect.right = position == count - 1 ? end : spacing - spacing / 2;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (dividerPaint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float x = child.getRight() + (spacing - spacing / 2) - dividerWidth / 2;
            canvas.drawRect(x, child.getTop(), x + dividerWidth, child.getBottom(), dividerPaint);
        }
    }
}
