package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.AppUtilsKt;

/**
 * Spacing of the retailer feed grid (RetailerFeedActivity). Rows that fill all spanCount columns
 * (the headers) get only the edge margin at the sides and headerHeight dp above them, except the
 * first; grid cells split spacing between neighbouring columns, keep edgeMargin at the outer edges
 * in tablet mode, and get spacing below.
 */
public final class AdvertiserFlightCollectionTypeToken extends RecyclerView.ItemDecoration {
    public int spanCount = 1;
    public int spacing;
    public int edgeMargin;
    public float headerHeight;
    public boolean tabletMode;

    public AdvertiserFlightCollectionTypeToken() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return;
        }
        int edge = tabletMode ? edgeMargin : 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            outRect.set(edge, 0, edge, spacing);
            return;
        }
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
        if (lookup.getSpanSize(position) >= spanCount) {
            int top = position == 0 ? 0 : AppUtilsKt.dpToPx(view.getContext(), headerHeight);
            outRect.set(edge, top, edge, 0);
            return;
        }
        int column = lookup.getSpanIndex(position, spanCount);
        outRect.left = edge + (column * spacing) / spanCount;
        outRect.right = edge + spacing - ((column + 1) * spacing) / spanCount;
        if (column != 0) {
            outRect.left -= edge;
        }
        if (column != spanCount - 1) {
            outRect.right -= edge;
        }
        outRect.bottom = spacing;
    }
}
