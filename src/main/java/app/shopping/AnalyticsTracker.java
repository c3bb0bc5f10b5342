package app.shopping;

import android.content.Context;

/**
 * The tracking repository under the name that the module and many injected fields give it: one
 * class, so a field of either type takes the instance the component provides.
 */
public class AnalyticsTracker extends TrackingRepository {
    public AnalyticsTracker(Context context) {
        super(context);
    }
}
