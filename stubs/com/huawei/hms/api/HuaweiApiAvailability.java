// Stand-in for Huawei Mobile Services (com.huawei.hms.api.HuaweiApiAvailability; the HMS SDK is not served): a device without HMS Core.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
