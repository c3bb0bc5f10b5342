/*
 * Reads an int presence flag first: nonzero means the creator reads the object, zero returns null.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableReader {
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
