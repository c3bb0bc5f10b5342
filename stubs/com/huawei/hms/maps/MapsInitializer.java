// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.MapsInitializer; the HMS SDK is not served).
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        initialized = context != null;
        return 0;
    }
}
