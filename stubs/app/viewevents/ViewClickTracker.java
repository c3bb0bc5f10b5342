// Stands for the Facebook SDK's suggested-event click listener (the release build's name ViewClickTracker; the SDK is not served): nothing is attached, nothing is sent.
package app.viewevents;

import android.view.View;

public final class ViewClickTracker {
    private ViewClickTracker() {}

    public static void attach(View view, View rootView, String activityName) {
    }
}
