// Stands for AppCompat's spinner API helper as the release build named it: hands on to the platform view calls.
package popup;

import android.view.View;

public final class PopupPositioner {
    private PopupPositioner() {
    }

    public static int textDirectionOf(View view) {
        return view.getTextDirection();
    }

    public static int textAlignmentOf(View view) {
        return view.getTextAlignment();
    }
}
