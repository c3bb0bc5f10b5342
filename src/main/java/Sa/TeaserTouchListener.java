package Sa;

import android.view.MotionEvent;
import android.view.View;

import com.velvalix.app.ui.TapTeaserPartView;

/**
 * Touches on the teaser list (TapTeaserPartView, kind 1): a finger on the list stops the automatic
 * scrolling, and lifting it (or a cancelled gesture) starts it again. The touch is not consumed,
 * so the list still scrolls and snaps.
 */
public final class TeaserTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TeaserTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TapTeaserPartView teaser = (TapTeaserPartView) this.target;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                teaser.pauseAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                teaser.resumeAutoScroll();
                break;
            default:
                break;
        }
        return false;
    }
}
