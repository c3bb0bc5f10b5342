// Stands for AppCompat's ViewTreeObserver helper as the release build named it: hands on to the platform call.
package popup;

import android.view.ViewTreeObserver;

public final class ViewTreeObserverCompat {
    private ViewTreeObserverCompat() {
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
