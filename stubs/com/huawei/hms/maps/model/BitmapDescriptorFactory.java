// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.model.BitmapDescriptorFactory; the HMS SDK is not served).
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
