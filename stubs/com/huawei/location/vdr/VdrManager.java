// Stand-in for Huawei Mobile Services location kit (com.huawei.location.vdr.VdrManager; the HMS SDK is not served).
package com.huawei.location.vdr;

public class VdrManager {
}
