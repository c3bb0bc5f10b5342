// Stands for ML Kit's parcelled barcode (R8/obfuscated name zzu; barcode scanning is stood in): a format, raw and display values, value type and corner points.
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzu {
    public int a;
    public String b;
    public String c;
    public int d;
    public android.graphics.Point[] e;
}
