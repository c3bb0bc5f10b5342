// Stands for the Play services maps IGoogleMapDelegate proxy (R8 short name q4.e_2). Code 39 sets the map padding (left, top, right, bottom ints), 92/93 the min/max zoom preference (a float), handed on to the real GoogleMap.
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
            case 92: map.setMinZoomPreference(data.readFloat()); break;
            case 93: map.setMaxZoomPreference(data.readFloat()); break;
            default: throw new IllegalArgumentException("map call " + code + " is not handed on");
        }
    }
}
