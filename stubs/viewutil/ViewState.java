// Stands for AndroidX ViewCompat's attached-to-window check as the release build named it: hands on to the platform call.
package viewutil;

import android.view.View;

public final class ViewState {
    private ViewState() {
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
