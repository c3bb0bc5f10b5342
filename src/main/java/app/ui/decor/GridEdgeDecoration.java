/*
 * Computes per-item offsets for a RecyclerView grid by sharing horizontal spacing among the cells
 * of a row, optionally adding outer edges and top space, and giving the last row its own bottom.
 * The constructors set the fields that getItemOffsets reads on every layout pass. All values are
 * in pixels.
 */
package app.ui.decor;

import app.presenter.AppUtilsKt;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import presentation.NotificationPermissionActivity;

import checks.Intrinsics;


public final class GridEdgeDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;

    public int spacing;

    public float lastRowBottom;

    public int verticalSpacing;

    /**
     * When true, the outer left and right edges get spacing too; when false, only the gaps between
     * columns do.
     */
    public boolean includeEdge;

    /**
     * With edges, the top offset goes on the first row only; without edges, it goes on every row
     * except the first.
     */
    public boolean applyTop;

    public GridEdgeDecoration() {
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        int columns = this.spanCount;
        // spanCount must be nonzero, or this modulo throws an ArithmeticException.
        int column = position % columns;
        int verticalSpacing = this.verticalSpacing;
        if (columns == 1) {
            rect.left = 0;
            rect.right = 0;
            rect.top = 0;
            rect.bottom = verticalSpacing;
        } else {
            boolean includeEdge = this.includeEdge;
            boolean applyTop = this.applyTop;
            int spacing = this.spacing;
            if (includeEdge) {
                // For example, spacing 12 over 3 columns gives left/right pairs of 12/4, 8/8 and
                // 4/12, so every gap and both outer edges come to 12.
                rect.left = spacing - ((column * spacing) / columns);
                rect.right = ((column + 1) * spacing) / columns;
                if (position < columns && applyTop) {
                    rect.top = verticalSpacing;
                }
                rect.bottom = verticalSpacing;
            } else {
                // Same split without edges: spacing 12 over 3 columns gives 0/8, 4/4 and 8/0, so
                // the gaps stay 12 and the outer edges get 0.
                rect.left = (column * spacing) / columns;
                rect.right = spacing - (((column + 1) * spacing) / columns);
                if (position >= columns && applyTop) {
                    rect.top = verticalSpacing;
                }
            }
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        int fullRows = adapter.getItemCount() / columns;
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(currentAdapter);
        // a partly filled last row counts as one more row
        int rowCount = (currentAdapter.getItemCount() % columns > 0 ? 1 : 0) + fullRows;
        // For example, 7 items in 3 columns give 3 rows, so only position 6 (row 2) gets the
        // last-row bottom.
        if (recyclerView.getChildAdapterPosition(view) / columns == rowCount - 1) {
            float bottom = this.lastRowBottom;
            if (bottom > 0.0f) {
                rect.bottom = (int) bottom;
            }
        }
    }

    public GridEdgeDecoration(int spanCount, int spacing, int verticalSpacing) {
        this.applyTop = true;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = false;
    }

    /**
     * Vertical spacing equals horizontal spacing, and the last-row bottom arrives in dp and is
     * converted to pixels.
     */
    public GridEdgeDecoration(Context context, int spanCount, int spacing, float lastRowBottomDp, boolean includeEdge) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.applyTop = true;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = spacing;
        this.includeEdge = includeEdge;
        this.lastRowBottom = AppUtilsKt.dpToPx(context, lastRowBottomDp);
    }

    /**
     * Always includes edges and sets a 16 dp last-row bottom; the applyTop argument decides
     * whether top spacing is applied.
     */
    public GridEdgeDecoration(NotificationPermissionActivity activity, int spanCount, int spacing, boolean applyTop) {
        this.applyTop = true;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = spacing;
        this.includeEdge = true;
        this.lastRowBottom = AppUtilsKt.dpToPx(activity, 16.0f);
        this.applyTop = applyTop;
    }
}
