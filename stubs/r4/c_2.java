// Stands for com.google.android.gms.maps.model.Marker (R8 short name r4.c_2), holding the real marker: a is its remote delegate (IMarkerDelegate), f shows its info window, c (setIcon) sets its icon.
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

    public com.google.android.gms.maps.model.LatLng getPosition() {
        return a.marker.getPosition();
    }

    /** setIcon. */
    public void c(com.google.android.gms.maps.model.BitmapDescriptor icon) {
        a.marker.setIcon(icon);
    }

    public void setIcon(com.google.android.gms.maps.model.BitmapDescriptor icon) {
        c(icon);
    }
}
