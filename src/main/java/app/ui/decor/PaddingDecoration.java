/*
 * Chooses item offsets or drawing by a variant code fixed at construction. Variants 0 and 1 add
 * left padding in dp, larger for the first item, and variant 1 also adds right padding after the
 * last item. Variant 2 holds a j instance and acts only in onDraw. The source field is cast to
 * Context or to j by variant, so the two must match.
 */
package app.ui.decor;

import app.presenter.AppUtilsKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.j;
import com.google.android.material.datepicker.t_2;
import com.google.android.material.datepicker.v_2;

import checks.Intrinsics;


public final class PaddingDecoration extends RecyclerView.ItemDecoration {

    // 0 and 1 pad items horizontally, 2 decorates a date picker grid
    public final int variant;

    // the Context for variants 0 and 1, the date picker for variant 2
    public final Object source;

    /**
     * Any variant other than 0 or 1 makes getItemOffsets defer to the base class.
     */
    public PaddingDecoration(int variant, Context context) {
        this.variant = variant;
        this.source = context;
    }

    /**
     * Fixes the variant at 2, so getItemOffsets defers to the base class and only onDraw uses this
     * object.
     */
    public PaddingDecoration(j datePicker) {
        this.variant = 2;
        this.source = datePicker;
        t_2.d(null);
        t_2.d(null);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                int position = recyclerView.getChildAdapterPosition(view);
                Context context = (Context) this.source;
                // For example, position 0 gets 16 dp on the left and every later item gets 6 dp,
                // both converted to pixels with the stored context.
                rect.left = position == 0 ? AppUtilsKt.dpToPx(context, 16.0f) : AppUtilsKt.dpToPx(context, 6.0f);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                int position = recyclerView.getChildAdapterPosition(view);
                Context context = (Context) this.source;
                // The first item gets 20 dp on the left and the rest get 10.5 dp.
                rect.left = position == 0 ? AppUtilsKt.dpToPx(context, 20.0f) : AppUtilsKt.dpToPx(context, 10.5f);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                Intrinsics.checkNotNull(adapter);
                // Only the last adapter item gets a 12 dp right offset; with one item, position 0
                // gets both 20 dp on the left and 12 dp on the right.
                if (position == adapter.getItemCount() - 1) {
                    rect.right = AppUtilsKt.dpToPx(context, 12.0f);
                    break;
                }
                break;
            }
            default:
                super.getItemOffsets(rect, view, recyclerView, state);
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        switch (this.variant) {
            case 2:
                // Does nothing unless the adapter is a v_2 and the layout manager is a
                // GridLayoutManager.
                if ((recyclerView.getAdapter() instanceof v_2) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    v_2 adapter = (v_2) recyclerView.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    ((j) this.source).getClass();
                    // always fails with a NullPointerException
                    throw null;
                }
                return;
            default:
                return;
        }
    }
}
