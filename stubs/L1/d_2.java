// Stands for com.google.android.gms.maps.GoogleMap (R8 short name L1.d_2), holding the real map: e moves the camera, h the camera position, x shows the user's location (needs the location permission), y sets the camera-idle listener.
package L1;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

public final class d_2 {
    public final GoogleMap a;

    public d_2(GoogleMap map) { this.a = map; }

    public void e(CameraUpdate update) { a.moveCamera(update); }

    public CameraPosition h() { return a.getCameraPosition(); }

    @SuppressWarnings("MissingPermission")
    public void x() { a.setMyLocationEnabled(true); }

    public void y(GoogleMap.OnCameraIdleListener listener) { a.setOnCameraIdleListener(listener); }
}
