// Stand-in for the reactive location library's provider (not served): which fused location service the
// device has. Neither Google Play services' nor Huawei's is here, so both flags stay false and no
// location updates come.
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
        this.hasGms = false;
        this.hasHms = false;
    }
}
