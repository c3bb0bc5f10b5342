// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.OnMapReadyCallback; the HMS SDK is not served).
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
