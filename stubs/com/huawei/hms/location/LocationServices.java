// Stand-in for Huawei Mobile Services location (com.huawei.hms.location.LocationServices; the HMS SDK is not served).
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
