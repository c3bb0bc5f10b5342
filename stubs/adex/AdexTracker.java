// Stand-in for the Adex tracking SDK (not served): holds its settings and sends no event.
package adex;

import android.content.Context;

public class AdexTracker {
    public final Context context;
    public final String customerId;
    public final String tagId;
    public String trackingId;
    public boolean enabled;

    public AdexTracker(Context context, String customerId, String tagId, String trackingId) {
        this.context = context;
        this.customerId = customerId;
        this.tagId = tagId;
        this.trackingId = trackingId;
    }

    /** Nothing is sent. */
    public void track(Object event, String zipCode, String consentString, String consentVendorIds) {
    }
}
