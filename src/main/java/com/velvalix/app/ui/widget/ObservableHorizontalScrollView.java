/*
 * Horizontal scroll view that reports each scroll offset change to at most one listener.
 * setOnScrollListener replaces any earlier listener. onScrollChanged lets the superclass handle
 * the change first, then forwards the new and old positions.
 */
package com.velvalix.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

    private OnScrollListener scrollListener;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // With no listener set, scroll changes pass through and nothing is reported.
        if(scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        /**
         * The arguments are the new x and y followed by the previous x and y, in the same order as
         * onScrollChanged's l, t, oldl and oldt.
         */
        void onScrolled(int x, int y, int oldX, int oldY);
    }
}
