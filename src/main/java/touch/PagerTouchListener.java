package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AutoCompleteTextView;

/**
 * Touch listener of the views that kind names: 1 the address field of the location map screen,
 * which shows its suggestions again when tapped; 2 the home screen's pager inside a scrolling
 * screen, whose parents may not take a touch while it lasts, so a sideways swipe turns pages.
 * The touch itself is not consumed.
 */
public final class PagerTouchListener implements View.OnTouchListener {
    public final int kind;

    public PagerTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (this.kind == 1) {
            if (action == MotionEvent.ACTION_UP && view instanceof AutoCompleteTextView) {
                AutoCompleteTextView field = (AutoCompleteTextView) view;
                if (field.getAdapter() != null && field.getText().length() >= field.getThreshold()) {
                    field.showDropDown();
                }
            }
            return false;
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
