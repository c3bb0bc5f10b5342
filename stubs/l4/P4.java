// Stands for com.google.android.gms.maps.CameraUpdateFactory (R8 short name l4.P4): a newLatLng, b newLatLngZoom.
package l4;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

public final class P4 {
    private P4() {}

    public static CameraUpdate a(LatLng target) { return CameraUpdateFactory.newLatLng(target); }

    public static CameraUpdate b(LatLng target, float zoom) { return CameraUpdateFactory.newLatLngZoom(target, zoom); }
}
