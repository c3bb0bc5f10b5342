// Stands for the Play services maps IGoogleMapDelegate proxy (R8 short name q4.e_2). Code 28 sets the map click listener, 39 the map padding (left, top, right, bottom ints), 92/93 the min/max zoom preference (a float), handed on to the real GoogleMap.
package q4;

import android.os.Parcel;
import com.google.android.gms.maps.GoogleMap;

public class e_2 extends b4.a_2 {
    public final GoogleMap map;

    public e_2(GoogleMap map) {
        this.map = map;
    }

    @Override
    protected void apply(int code, Parcel data) {
        switch (code) {
            case 39: {
                int left = data.readInt();
                int top = data.readInt();
                int right = data.readInt();
                int bottom = data.readInt();
                map.setPadding(left, top, right, bottom);
                break;
            }
            case 28: {
                // setOnMapClickListener: the listener wrapper (p4.j) carries the app's callback; the
                // map takes it when it is a map click listener.
                Object callback = ((p4.j) data.readStrongBinder()).callback;
                map.setOnMapClickListener(callback instanceof GoogleMap.OnMapClickListener ? (GoogleMap.OnMapClickListener) callback : null);
                break;
            }
            case 92: map.setMinZoomPreference(data.readFloat()); break;
            case 93: map.setMaxZoomPreference(data.readFloat()); break;
            default: throw new IllegalArgumentException("map call " + code + " is not handed on");
        }
    }
}
