// Stand-in for the reactive location library's provider (not served): which fused location service the
// device has (AppEnvironment.mobileServices: Google Play services here). The device has no location provider,
// so the updates of its sources are empty streams.
package location;

import android.content.Context;

public final class LocationClient {
    public final Context context;
    public final Object config;
    public final boolean hasGms;
    public final boolean hasHms;

    public LocationClient(Context context, Object config) {
        this.context = context;
        this.config = config;
        this.hasGms = appconfig.AppEnvironment.mobileServices == 1;
        this.hasHms = appconfig.AppEnvironment.mobileServices == 2;
    }
}
