/*
 * Gives every item that has an adapter position a fixed left offset in pixels and sets no other
 * side.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.Intrinsics;


public final class LeftSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public LeftSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A negative position, which RecyclerView returns for a view with no adapter position,
        // clears all four offsets to zero instead.
        if (recyclerView.getChildAdapterPosition(view) >= 0) {
            rect.left = this.spacing;
            return;
        }
        rect.left = 0;
        rect.right = 0;
        rect.top = 0;
        rect.bottom = 0;
    }
}
