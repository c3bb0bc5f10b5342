// Stand-in for MaterialScrollBar's DragScrollBar (the library is not served), under the member names the release build gave it:
// b sets the handle colour, c what follows the scrolling, a the indicator, e drops the indicator.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DragScrollBar extends FrameLayout {
    public ViewGroup indicator;
    private AlphabetIndicator alphabetIndicator;
    private boolean indicatorAddSpace;
    private boolean draggableFromAnywhere;
    private int handleColor;
    private Object scrollTarget;
    private RecyclerView recyclerView;

    public DragScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragScrollBar(Context context, RecyclerView recyclerView, boolean lightOnTouch) {
        super(context);
        this.recyclerView = recyclerView;
    }

    public void setDraggableFromAnywhere(boolean draggable) {
        draggableFromAnywhere = draggable;
    }

    /**
     * This stub paints the whole bar's background and draws no draggable handle at all; in
     * MaterialScrollBar the colour goes to the handle the user drags to scroll.
     */
    public DragScrollBar b(int color) {
        handleColor = color;
        setBackgroundColor(color);
        return this;
    }

    public DragScrollBar c(Object target) {
        if (recyclerView != null && scrollTarget instanceof RecyclerView.OnScrollListener) {
            recyclerView.removeOnScrollListener((RecyclerView.OnScrollListener) scrollTarget);
        }
        scrollTarget = target;
        if (recyclerView != null && target instanceof RecyclerView.OnScrollListener) {
            recyclerView.addOnScrollListener((RecyclerView.OnScrollListener) target);
        }
        return this;
    }

    public DragScrollBar a(AlphabetIndicator indicator, boolean addSpace) {
        alphabetIndicator = indicator;
        indicatorAddSpace = addSpace;
        return this;
    }

    public void e() {
        alphabetIndicator = null;
        if (indicator != null) {
            indicator.removeAllViews();
        }
    }

    public void updatePosition() {
        if (alphabetIndicator != null && recyclerView != null && recyclerView.getChildCount() > 0) {
            alphabetIndicator.show(recyclerView.getAdapter(), recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)));
        }
    }
}
