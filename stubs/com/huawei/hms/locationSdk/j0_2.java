// Stands for an HMS location SDK callback task (R8 short name com.huawei.hms.locationSdk.j0_2; the HMS SDK is not served): e has nothing to deliver.
package com.huawei.hms.locationSdk;

public final class j0_2 {
    private j0_2() {}

    public static void e(k0_2 request) {
    }
}
