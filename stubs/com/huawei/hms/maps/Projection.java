// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.Projection; the HMS SDK is not served).
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
