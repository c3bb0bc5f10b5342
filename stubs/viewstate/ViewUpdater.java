// Stands for the same library's view state updater (the release build's name viewstate.ViewUpdater): an update redraws the view.
package viewstate;

import android.view.View;

public final class ViewUpdater {
    private ViewUpdater() {}

    public static void update(View view) {
        view.invalidate();
    }
}
