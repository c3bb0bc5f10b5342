// Stands for ML Kit's parcelled barcode (obfuscated name zzu; barcode scanning is stood in): a format, raw and display values, value type and corner points.
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzu implements android.os.Parcelable {
    public int a;
    public String b;
    public String c;
    public int d;
    public android.graphics.Point[] e;

    public zzu() {
    }

    protected zzu(android.os.Parcel in) {
        a = in.readInt();
        b = in.readString();
        c = in.readString();
        d = in.readInt();
        e = in.createTypedArray(android.graphics.Point.CREATOR);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeInt(a);
        out.writeString(b);
        out.writeString(c);
        out.writeInt(d);
        out.writeTypedArray(e, flags);
    }

    public static final android.os.Parcelable.Creator<zzu> CREATOR = new android.os.Parcelable.Creator<zzu>() {
        @Override public zzu createFromParcel(android.os.Parcel in) { return new zzu(in); }
        @Override public zzu[] newArray(int size) { return new zzu[size]; }
    };
}
