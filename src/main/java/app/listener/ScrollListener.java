package app.listener;

import androidx.core.widget.NestedScrollView;

/**
 * Told when a scroll view has scrolled.
 */
public interface ScrollListener {
    void onScroll(NestedScrollView scrollView);
}
