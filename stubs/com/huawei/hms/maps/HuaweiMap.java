// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.HuaweiMap; the HMS SDK is not served): the map's state (camera, markers, settings, listeners)
// without drawing it.
package com.huawei.hms.maps;

import android.view.View;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class HuaweiMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private float minZoom = 3f;
    private float maxZoom = 20f;
    private boolean myLocationEnabled;
    private boolean markersClustering;
    private MapStyleOptions style;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    public HuaweiMap(HuaweiMapOptions options) {
        if (options != null && options.camera != null) {
            camera = options.camera;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * The camera jumps at once, and the idle listener runs before this returns, unlike the SDK,
     * which animates over time and reports idle afterwards.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, update.position.zoom));
        camera = new CameraPosition(update.position.target, zoom, update.position.tilt, update.position.bearing);
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /**
     * The visible region is a square of 180/2^zoom degrees around the target (zoom 2 gives 45
     * degrees, so ±22.5), with no regard for view size, tilt or bearing, unlike the SDK, which
     * projects the real screen.
     */
    public Projection getProjection() {
        double span = 180.0 / Math.pow(2, camera.zoom);
        LatLng c = camera.target;
        LatLng sw = new LatLng(c.latitude - span / 2, c.longitude - span / 2);
        LatLng ne = new LatLng(c.latitude + span / 2, c.longitude + span / 2);
        return new Projection(new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude),
                new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne)));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public void clear() {
        markers.clear();
    }

    public void setMarkersClustering(boolean clustering) {
        markersClustering = clustering;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return style != null;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }
}
