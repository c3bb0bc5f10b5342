package layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.velvalix.app.ui.MainActivity;

/**
 * Watches the main screen's layout: while the soft keyboard covers a good part of the screen the
 * bottom navigation is hidden, and it comes back when the keyboard closes.
 */
public final class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Share of the root's height the keyboard must cover to count as open. */
    private static final float KEYBOARD_SHARE = 0.15F;

    public final int kind;
    public final MainActivity activity;

    public RootLayoutListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.vb.content;
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int rootHeight = root.getRootView().getHeight();
        boolean keyboardOpen = rootHeight > 0 && rootHeight - visible.bottom > rootHeight * KEYBOARD_SHARE;
        int visibility = keyboardOpen ? View.GONE : View.VISIBLE;
        if (activity.vb.bottomNav.getVisibility() != visibility) {
            activity.vb.bottomNav.setVisibility(visibility);
        }
    }
}
