// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.HuaweiMapOptions; the HMS SDK is not served).
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

/**
 * Only the camera reaches HuaweiMap here; the SDK also applies the type, toolbar, compass and
 * gesture settings.
 */
public final class HuaweiMapOptions {
    int mapType = HuaweiMap.MAP_TYPE_NORMAL;
    boolean mapToolbarEnabled = true;
    boolean compassEnabled = true;
    boolean rotateGesturesEnabled = true;
    CameraPosition camera;

    public HuaweiMapOptions mapType(int mapType) {
        this.mapType = mapType;
        return this;
    }

    public HuaweiMapOptions mapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
        return this;
    }

    public HuaweiMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public HuaweiMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        return this;
    }

    public HuaweiMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }
}
