// Stands for the Play services maps IMarkerDelegate proxy (R8 short name h4.a_2). Each call, by its transaction code, is handed on to the real Marker:
// 1 remove, 3/4 set/get position, 5/6 set/get title, 11 show the info window, 16 equals, 17 hash code, 18 set the icon (an IObjectWrapper holding a BitmapDescriptor).
package h4;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class a_2 extends b4.a_2 implements c_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
    public final Marker marker;
    private final Binder binder = new Binder();

    public a_2(Marker marker) {
        this.marker = marker;
        binder.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** transactAndReadException: the calls that answer, with the reply read from the start. */
    public Parcel R(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            data.setDataPosition(0);
            switch (code) {
                case 4: d_2.c(reply, marker.getPosition()); break;
                case 6: reply.writeString(marker.getTitle()); break;
                case 16: {
                    IBinder other = data.readStrongBinder();
                    Object local = other == null ? null : other.queryLocalInterface(DESCRIPTOR);
                    reply.writeInt(local instanceof a_2 && ((a_2) local).marker.equals(marker) ? 1 : 0);
                    break;
                }
                case 17: reply.writeInt(marker.hashCode()); break;
                default: throw new IllegalArgumentException("marker call " + code + " is not handed on");
            }
        } finally {
            data.recycle();
        }
        reply.setDataPosition(0);
        return reply;
    }

    @Override
    protected void apply(int code, Parcel data) {
        switch (code) {
            case 1: marker.remove(); break;
            case 3: marker.setPosition((LatLng) d_2.a(data, LatLng.CREATOR)); break;
            case 5: marker.setTitle(data.readString()); break;
            case 11: marker.showInfoWindow(); break;
            case 18: marker.setIcon((BitmapDescriptor) W3.a_2.unwrap(data.readStrongBinder())); break;
            default: throw new IllegalArgumentException("marker call " + code + " is not handed on");
        }
    }
}
