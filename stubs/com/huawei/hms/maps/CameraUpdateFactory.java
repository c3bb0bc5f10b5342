// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.CameraUpdateFactory; the HMS SDK is not served).
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(CameraPosition.fromLatLngZoom(latLng, zoom));
    }
}
