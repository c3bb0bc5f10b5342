// Stands for an HMS location SDK callback holder (R8 short name com.huawei.hms.locationSdk.x_2; the HMS SDK is not served): a location handed to it goes nowhere.
package com.huawei.hms.locationSdk;

import com.huawei.hms.location.HWLocation;

public class x_2 {
    public static void a(x_2 holder, HWLocation location) {
    }
}
