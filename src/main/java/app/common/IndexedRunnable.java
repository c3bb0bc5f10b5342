package app.common;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.ui.GridLayoutManagerWithSmoothScroller;
import com.velvalix.app.ui.RetailerFeedActivity;

import kotlin.jvm.internal.Ref;

/**
 * The retailer feed's follow-up after a tab jump (kind 14): once the list has jumped near the
 * selected category, it smooth-scrolls the rest of the way to the position held in the shared ref,
 * the one the feed's scroll listener waits for.
 */
public final class IndexedRunnable implements Runnable {
    public final GridLayoutManagerWithSmoothScroller layoutManager;
    public final Ref.IntRef position;
    public final RetailerFeedActivity activity;
    public final int kind;

    public IndexedRunnable(GridLayoutManagerWithSmoothScroller layoutManager, Ref.IntRef position, RetailerFeedActivity activity, int kind) {
        this.layoutManager = layoutManager;
        this.position = position;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Without a binding there is no list left to scroll.
        if (activity.vb == null) {
            return;
        }
        // -1: the scroll listener saw the jump land, so there is nothing left to smooth-scroll to.
        if (position.element == -1) {
            return;
        }
        layoutManager.smoothScrollToPosition((RecyclerView) activity.vb.recyclerView, null, position.element);
    }
}
