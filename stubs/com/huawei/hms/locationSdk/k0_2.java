// Stands for an HMS location SDK request holder (R8 short name com.huawei.hms.locationSdk.k0_2; the HMS SDK is not served).
package com.huawei.hms.locationSdk;

public class k0_2 {
}
