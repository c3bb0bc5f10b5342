package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Touch listener of a pager inside a scrolling screen: while a touch on the pager lasts, its
 * parents may not take it, so a sideways swipe turns pages. The touch itself is not consumed.
 * kind names the screen that set it (2: the home screen's pager).
 */
public final class PagerTouchListener implements View.OnTouchListener {
    public final int kind;

    public PagerTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
