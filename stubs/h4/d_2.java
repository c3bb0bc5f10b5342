// Stands for the Play services maps parcel helper (R8 short name h4.d_2): a reads a typed object, c writes one, d writes a binder interface; the static field a is its class loader.
package h4;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 {
    public static final ClassLoader a = d_2.class.getClassLoader();

    private d_2() {}

    /** createTypedObject: null when the parcel says so. */
    public static Parcelable a(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    /** writeTypedObject */
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** writeStrongInterface */
    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
