// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.model.BitmapDescriptor; the HMS SDK is not served).
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
