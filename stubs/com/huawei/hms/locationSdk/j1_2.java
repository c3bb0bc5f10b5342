// Stands for an HMS location SDK result dispatch (R8 short name com.huawei.hms.locationSdk.j1_2; the HMS SDK is not served): e has no listener to hand the result to.
package com.huawei.hms.locationSdk;

import com.huawei.hms.location.LocationResult;

public final class j1_2 {
    private j1_2() {}

    public static void e(LocationResult result) {
    }
}
