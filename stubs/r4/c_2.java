// Stands for com.google.android.gms.maps.model.Marker (R8 short name r4.c_2), holding the real marker: a is its remote delegate (IMarkerDelegate), f shows its info window.
package r4;

import com.google.android.gms.maps.model.Marker;

public final class c_2 {
    public final h4.a_2 a;

    public c_2(Marker marker) {
        this.a = new h4.a_2(marker);
    }

    public void f() {
        a.marker.showInfoWindow();
    }
}
