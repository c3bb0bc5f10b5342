// Stands for the Facebook SDK's view helper that finds an activity's root view (the release build's name ActivityViews).
package app.viewutils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ActivityViews {
    private ActivityViews() {}

    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
