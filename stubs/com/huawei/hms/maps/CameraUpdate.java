// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.CameraUpdate; the HMS SDK is not served).
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
