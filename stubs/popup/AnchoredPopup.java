// Stands for AppCompat's spinner drop-down popup as the release build named it: a list window kept on its anchor.
package popup;

import android.graphics.Rect;
import android.view.View;

public class AnchoredPopup {
    public View anchorView;
    public final Rect visibleRect = new Rect();

    public void computeContentWidth() {
    }

    public void show() {
    }

    public void dismiss() {
    }
}
