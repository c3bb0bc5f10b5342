package fa;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal list inside a vertically scrolling screen: while the user drags the list,
 * its parents may not take the touch, so a sideways swipe is not turned into a vertical scroll.
 */
public class TeaserScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING);
        }
    }
}
