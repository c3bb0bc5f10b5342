// Stands for Play services' parcel helper (zzc): writes a binder-backed object into a parcel.
package barcode;

import android.os.Parcel;

import dynamic.ObjectWrapper;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeStrongInterface(Parcel parcel, ObjectWrapper wrapper) {
        parcel.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
    }
}
