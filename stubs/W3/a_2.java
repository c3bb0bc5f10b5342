// Stands for Play services' IObjectWrapper (R8 short name W3.a_2): wraps an object handed to the maps as a binder. The maps run in-process here, so the binder is this object and the value is read back from it.
package W3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class a_2 extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object value;

    public a_2(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapped object of a binder read from a parcel, or null when it is not a wrapper. */
    public static Object unwrap(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof a_2 ? ((a_2) local).value : null;
    }
}
