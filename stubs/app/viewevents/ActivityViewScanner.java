// Stands for the Facebook SDK's view indexer for suggested events (the release build's name ActivityViewScanner; the SDK is not served): the activity it scans, held weakly.
package app.viewevents;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ActivityViewScanner {
    public final Reference<Activity> activityReference;

    public ActivityViewScanner(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }
}
