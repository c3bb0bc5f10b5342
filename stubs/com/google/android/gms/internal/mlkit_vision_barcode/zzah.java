// Stands for ML Kit's legacy barcode detector options (obfuscated name zzah; barcode scanning is stood in): the formats to look for.
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzah {
    public final int formats;

    public zzah(int formats) {
        this.formats = formats;
    }
}
