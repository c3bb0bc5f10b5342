/*
 * Sets per-item offsets for a RecyclerView grid: a fixed edge space on the first column, spacing
 * between columns and below rows, a top gap on the first row, and an optional larger bottom on the
 * last row. The constructor supplies every value in pixels, and all of them are final.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.Intrinsics;


public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public final int spacing;

    public final int edgeSpacing;

    public final float lastRowBottom;

    public final int firstRowTop;

    public GridSpacingDecoration(float lastRowBottom, int spanCount, int spacing, int edgeSpacing, int firstRowTop) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.lastRowBottom = lastRowBottom;
        this.firstRowTop = firstRowTop;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        int columns = this.spanCount;
        int column = position % columns;
        int spacing = this.spacing;
        int edgeSpacing = this.edgeSpacing;
        // Column 0 takes edgeSpacing on its left; every other column takes spacing on its left and
        // edgeSpacing on its right.
        if (column == 0) {
            rect.left = edgeSpacing;
            rect.right = 0;
        } else {
            rect.left = spacing;
            rect.right = edgeSpacing;
        }
        // Only first-row items of a multi-column grid get firstRowTop; a single column never does,
        // even at position 0.
        if (columns <= 1 || position >= columns) {
            rect.top = 0;
        } else {
            rect.top = this.firstRowTop;
        }
        rect.bottom = spacing;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        int fullRows = adapter.getItemCount() / columns;
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(currentAdapter);
        // a partly filled last row counts as one more row
        int rowCount = (currentAdapter.getItemCount() % columns > 0 ? 1 : 0) + fullRows;
        // For example, 10 items in 4 columns give 3 rows, so positions 8 and 9 use lastRowBottom,
        // truncated to an int, when it is positive.
        if (recyclerView.getChildAdapterPosition(view) / columns == rowCount - 1) {
            float bottom = this.lastRowBottom;
            if (bottom > 0.0f) {
                rect.bottom = (int) bottom;
            }
        }
    }
}
