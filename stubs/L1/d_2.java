// Stands for com.google.android.gms.maps.GoogleMap (R8 short name L1.d_2), holding the real map: e moves the camera, h the camera position, x shows the user's location (needs the location permission), y sets the camera-idle listener, n the UI settings, b the remote delegate, a(options) adds a marker, v sets the info-window adapter, w the map style.
package L1;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

public final class d_2 {
    public final GoogleMap a;

    /** The map's remote delegate (IGoogleMapDelegate), handing its calls on to the map. */
    public final q4.e_2 b;

    public d_2(GoogleMap map) { this.a = map; this.b = new q4.e_2(map); }

    /** getUiSettings */
    public Ui n() { return new Ui(a.getUiSettings()); }

    /** com.google.android.gms.maps.UiSettings: b is its remote delegate (IUiSettingsDelegate). */
    public static final class Ui {
        public final com.google.android.gms.maps.UiSettings a;
        public final q4.c_2 b;

        Ui(com.google.android.gms.maps.UiSettings settings) { this.a = settings; this.b = new q4.c_2(settings); }

        /** One of UiSettings' is…Enabled getters; the one call leaves its answer unused. */
        public boolean n() { return a.isZoomControlsEnabled(); }
    }

    public void e(CameraUpdate update) { a.moveCamera(update); }

    /** addMarker */
    public r4.c_2 a(com.google.android.gms.maps.model.MarkerOptions options) { return new r4.c_2(a.addMarker(options)); }

    public CameraPosition h() { return a.getCameraPosition(); }

    @SuppressWarnings("MissingPermission")
    public void x() { a.setMyLocationEnabled(true); }

    public void y(GoogleMap.OnCameraIdleListener listener) { a.setOnCameraIdleListener(listener); }

    /** setInfoWindowAdapter */
    public void v(GoogleMap.InfoWindowAdapter adapter) { a.setInfoWindowAdapter(adapter); }

    /** setMapStyle */
    public boolean w(com.google.android.gms.maps.model.MapStyleOptions style) { return a.setMapStyle(style); }
}
