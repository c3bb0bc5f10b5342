// Stands for Play services' Codecs as the release build named it: writes a binder into a parcel.
package parcels;

public final class ParcelWriter {
    public static void writeBinder(android.os.Parcel parcel, android.os.IBinder binder) { parcel.writeStrongBinder(binder); }
}
