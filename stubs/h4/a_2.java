// Stands for the Play services maps IMarkerDelegate proxy (R8 short name h4.a_2). Code 1 removes the marker, handed on to the real Marker.
package h4;

import android.os.Parcel;
import com.google.android.gms.maps.model.Marker;

public class a_2 extends b4.a_2 {
    public final Marker marker;

    public a_2(Marker marker) {
        this.marker = marker;
    }

    @Override
    protected void apply(int code, Parcel data) {
        switch (code) {
            case 1: marker.remove(); break;
            default: throw new IllegalArgumentException("marker call " + code + " is not handed on");
        }
    }
}
