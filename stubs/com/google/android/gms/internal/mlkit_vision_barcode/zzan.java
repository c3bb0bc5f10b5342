// Stands for ML Kit's legacy frame metadata (obfuscated name zzan; barcode scanning is stood in): width, height, row stride (a), rotation and timestamp, parcelled for the detector.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.Parcel;

public class zzan {
    public final int width;
    public final int height;
    public int a;
    public final int rotation;
    public final long timestamp;

    public zzan(int width, int height, int rowStride, int rotation, long timestamp) {
        this.width = width;
        this.height = height;
        this.a = rowStride;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(a);
        parcel.writeInt(rotation);
        parcel.writeLong(timestamp);
    }
}
