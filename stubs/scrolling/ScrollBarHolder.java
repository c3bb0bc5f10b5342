// Stand-in for MaterialScrollBar's scroll listener state (the library is not served; the release
// build merged its onScrolled into app.ui.ViewScrollListener, kind 16): the bar that follows the
// list and an optional SwipeRefreshLayout that is enabled only while the list is at its top.
package scrolling;

import android.support.v4.widget.SwipeRefreshLayout;

import com.turingtechnologies.materialscrollbar.DragScrollBar;

public class ScrollBarHolder {
    public DragScrollBar scrollBar;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ScrollBarHolder(DragScrollBar scrollBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.scrollBar = scrollBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
