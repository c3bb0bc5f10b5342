// Stand-in for the maps module that a device's Google Play services provide (the class the served maps library loads
// as com.google.android.gms.maps.internal.CreatorImpl): a device with the maps API but no renderer. Map fragments
// and views get a map delegate that holds state (camera position, markers added and removed, listeners, info
// window, style, padding, zoom limits) and draws nothing; the map is handed to getMapAsync's callbacks on the main
// thread. Play services' availability check (Google's signature) can't pass here, so install() puts this creator
// where the served library keeps the one it loaded.
package com.google.android.gms.maps.internal;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class CreatorImpl {
    /** The map that was handed out last (what a user sees on the store map screen). */
    public static MapState lastMap;

    private static boolean installed;

    /** Makes this creator the one the served maps library uses (as if it had loaded it from Play services). */
    public static synchronized void install() {
        if (installed) return;
        installed = true;
        try {
            Field field = zzca.class.getDeclaredField("zzc");
            field.setAccessible(true);
            field.set(null, proxy(zzf.class, (name, args) -> {
                switch (name) {
                    case "zzd": return 0; // renderer: legacy
                    case "zze": return proxy(ICameraUpdateFactoryDelegate.class, CreatorImpl::cameraUpdate);
                    case "zzf": return mapDelegate(IMapFragmentDelegate.class, null, null);
                    case "zzg": return mapDelegate(IMapViewDelegate.class, (GoogleMapOptions) args[1],
                            (android.content.Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    case "zzj": return proxy(com.google.android.gms.internal.maps.zzi.class, (n, a) -> ObjectWrapper.wrap(a == null ? n : a[0]));
                    default: return null;
                }
            }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    interface Call { Object on(String name, Object[] args) throws Exception; }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Call call) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object self, Method method, Object[] args) throws Throwable {
                switch (method.getName()) {
                    case "asBinder": return null;
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    case "toString": return type.getSimpleName() + " stand-in";
                }
                Object answer = call.on(method.getName(), args);
                if (answer == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
                    if (method.getReturnType() == boolean.class) return false;
                    if (method.getReturnType() == float.class) return 0f;
                    return 0;
                }
                return answer;
            }
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    private static IObjectWrapper cameraUpdate(String name, Object[] a) {
        UnaryOperator<CameraPosition> update;
        switch (name) {
            case "newCameraPosition": { CameraPosition p = (CameraPosition) a[0]; update = c -> p; break; }
            case "newLatLng": update = c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
            case "newLatLngZoom": update = c -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing); break;
            // Bounds only recentre the camera on their centre and keep its zoom, while the maps
            // library picks the zoom that fits the bounds and the given padding.
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize": update = c -> new CameraPosition(((LatLngBounds) a[0]).getCenter(), c.zoom, c.tilt, c.bearing); break;
            case "zoomIn": update = c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing); break;
            case "zoomOut": update = c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing); break;
            case "zoomTo": update = c -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing); break;
            case "zoomBy":
            case "zoomByWithFocus": update = c -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing); break;
            default: update = c -> c; // scrollBy: nothing is drawn to scroll
        }
        return ObjectWrapper.wrap(update);
    }

    /** A map fragment's delegate, or a map view's (given its context). */
    private static <T> T mapDelegate(Class<T> type, GoogleMapOptions given, android.content.Context viewContext) {
        MapState map = new MapState(given);
        if (viewContext != null) map.view = new FrameLayout(viewContext);
        return proxy(type, (name, args) -> {
            switch (name) {
                case "getView": return ObjectWrapper.wrap(map.view);
                case "onInflate": if (args[1] != null) map.camera = cameraOf((GoogleMapOptions) args[1]); return null;
                case "onCreateView": {
                    android.content.Context context = ((android.view.LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0])).getContext();
                    map.view = new FrameLayout(context);
                    return ObjectWrapper.wrap(map.view);
                }
                case "onCreate": {
                    // A fragment's arguments carry its GoogleMapOptions (SupportMapFragment.newInstance); the
                    // library hands them on nested under "map_state".
                    Bundle bundle = args[0] == null ? null : ((Bundle) args[0]).getBundle("map_state");
                    if (bundle != null && given == null) {
                        bundle.setClassLoader(GoogleMapOptions.class.getClassLoader());
                        GoogleMapOptions options = bundle.getParcelable("MapOptions");
                        if (options != null) map.camera = cameraOf(options);
                    }
                    return null;
                }
                case "getMap": return map.delegate;
                case "isReady": return true;
                case "getMapAsync": {
                    zzar callback = (zzar) args[0];
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try { callback.zzb(map.delegate); } catch (android.os.RemoteException e) { throw new RuntimeException(e); }
                    });
                    return null;
                }
                default: return null; // lifecycle: nothing is drawn
            }
        });
    }

    private static CameraPosition cameraOf(GoogleMapOptions options) {
        return options == null || options.getCamera() == null ? new CameraPosition(new LatLng(0, 0), 2f, 0, 0) : options.getCamera();
    }

    /** One map: what it holds. */
    public static final class MapState {
        public CameraPosition camera;
        public final List<MarkerState> markers = new ArrayList<>();
        public final Map<String, IInterface> listeners = new HashMap<>();
        public final Map<String, Object> settings = new HashMap<>();
        public MarkerState infoWindowShown;
        View view;
        final IGoogleMapDelegate delegate;
        private int nextId;

        MapState(GoogleMapOptions options) {
            this.camera = cameraOf(options);
            lastMap = this;
            this.delegate = proxy(IGoogleMapDelegate.class, this::call);
        }

        private Object call(String name, Object[] a) throws Exception {
            if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter") || name.equals("setLocationSource")) {
                boolean first = !listeners.containsKey(name);
                listeners.put(name, (IInterface) a[0]);
                // The map's camera settles at its start position once the map is up: the idle listener hears it.
                if (first && name.equals("setOnCameraIdleListener")) new Handler(Looper.getMainLooper()).post(this::idle);
                return null;
            }
            switch (name) {
                case "getCameraPosition": return camera;
                case "moveCamera": move((IObjectWrapper) a[0], null); return null;
                // Animations end at once: the camera changes, and the change listener, any
                // callback and the idle listener run before the call returns, while the maps
                // library animates over time and reports afterwards.
                case "animateCamera": move((IObjectWrapper) a[0], null); return null;
                case "animateCameraWithCallback": move((IObjectWrapper) a[0], (zzd) a[1]); return null;
                case "animateCameraWithDurationAndCallback": move((IObjectWrapper) a[0], (zzd) a[2]); return null;
                case "addMarker": {
                    MarkerState marker = new MarkerState(this, "m" + nextId++, (MarkerOptions) a[0]);
                    markers.add(marker);
                    return marker.delegate;
                }
                case "clear": markers.clear(); return null;
                // A UI setting that was never set reads true, so zoom controls read as on, while
                // the maps library leaves them off until they are enabled.
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (n, b) -> {
                    if (n.startsWith("set")) { settings.put(n.substring(3), b[0]); return null; }
                    Object v = settings.get(n.substring(2));
                    return v != null ? v : true;
                });
                case "getProjection": return projection();
                case "getMaxZoomLevel": return settings.containsKey("MaxZoomPreference") ? settings.get("MaxZoomPreference") : 21f;
                case "getMinZoomLevel": return settings.containsKey("MinZoomPreference") ? settings.get("MinZoomPreference") : 2f;
                case "getMapType": return settings.getOrDefault("MapType", 1);
                // Buildings and indoor maps read false until they are set, though the maps library
                // has both turned on by default.
                case "isMyLocationEnabled": case "isBuildingsEnabled": case "isTrafficEnabled": case "isIndoorEnabled":
                    return settings.getOrDefault(name.substring(2), false);
                // Every style is accepted and answered with true, unlike the maps library, which
                // returns false when a style can't be parsed.
                case "setMapStyle": settings.put("MapStyle", a[0]); return true;
                case "setIndoorEnabled": settings.put("IndoorEnabled", a[0]); return true;
                case "useViewLifecycleWhenInFragment": return false;
                default:
                    if (name.startsWith("set") && a != null) settings.put(name.substring(3), a.length == 1 ? a[0] : a);
                    return null; // getMyLocation: the device has no location
            }
        }

        private void move(IObjectWrapper update, zzd callback) throws Exception {
            @SuppressWarnings("unchecked")
            UnaryOperator<CameraPosition> change = (UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(update);
            camera = change.apply(camera);
            if (listeners.get("setOnCameraChangeListener") != null) ((zzn) listeners.get("setOnCameraChangeListener")).zzb(camera);
            if (callback != null) callback.zzb();
            if (listeners.get("setOnCameraIdleListener") != null) ((zzp) listeners.get("setOnCameraIdleListener")).zzb();
        }

        private void idle() {
            try {
                if (listeners.get("setOnCameraIdleListener") != null) ((zzp) listeners.get("setOnCameraIdleListener")).zzb();
            } catch (android.os.RemoteException e) { throw new RuntimeException(e); }
        }

        /** A user's gesture that moves the camera (pan and zoom): the map's camera listeners hear it. */
        public void gesture(LatLng target, float zoom) throws Exception {
            if (listeners.get("setOnCameraMoveStartedListener") != null) ((zzv) listeners.get("setOnCameraMoveStartedListener")).zzb(1);
            move(ObjectWrapper.wrap((UnaryOperator<CameraPosition>) c -> new CameraPosition(target, zoom, c.tilt, c.bearing)), null);
        }

        private int width() { return view != null && view.getWidth() > 0 ? view.getWidth() : android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels; }
        private int height() { return view != null && view.getHeight() > 0 ? view.getHeight() : android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels; }

        // Web Mercator at the camera's zoom (256 px tiles), centred on the camera's target.
        private double scale() { return 256 * Math.pow(2, camera.zoom); }
        private double x(double lng) { return (lng + 180) / 360 * scale(); }
        private double y(double lat) { double s = Math.sin(Math.toRadians(lat)); return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale(); }
        private LatLng at(double px, double py) {
            double lng = px / scale() * 360 - 180;
            double n = Math.PI - 2 * Math.PI * py / scale();
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), lng);
        }

        /**
         * Screen points come from the camera's target and zoom alone: tilt, bearing and map
         * padding are ignored, while the maps library's projection takes them into account.
         */
        private IProjectionDelegate projection() {
            return proxy(IProjectionDelegate.class, (n, b) -> {
                double cx = x(camera.target.longitude) - width() / 2.0, cy = y(camera.target.latitude) - height() / 2.0;
                switch (n) {
                    case "toScreenLocation": {
                        LatLng p = (LatLng) b[0];
                        return ObjectWrapper.wrap(new Point((int) Math.round(x(p.longitude) - cx), (int) Math.round(y(p.latitude) - cy)));
                    }
                    case "fromScreenLocation": {
                        Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) b[0]);
                        return at(cx + p.x, cy + p.y);
                    }
                    default: {
                        LatLng nearLeft = at(cx, cy + height()), nearRight = at(cx + width(), cy + height());
                        LatLng farLeft = at(cx, cy), farRight = at(cx + width(), cy);
                        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
                    }
                }
            });
        }

        /** A user's tap on a marker: the map's marker click listener gets it; unhandled, the info window shows. */
        public void click(MarkerState marker) throws Exception {
            zzat listener = (zzat) listeners.get("setOnMarkerClickListener");
            // An unhandled tap only marks the info window as shown and leaves the camera where it
            // is, while the maps library also moves the camera to the marker.
            if ((listener == null || !listener.zzb(marker.delegate)) && marker.title != null) infoWindowShown = marker;
        }

        /** The markers that show (added, visible). */
        public List<MarkerState> visibleMarkers() {
            List<MarkerState> shown = new ArrayList<>();
            for (MarkerState m : markers) if (m.visible) shown.add(m);
            return shown;
        }
    }

    /** One marker: what it holds. */
    public static final class MarkerState {
        public final String id;
        public LatLng position;
        public String title, snippet;
        public Object icon;
        public boolean visible, draggable, flat;
        public float alpha, rotation, zIndex;
        public Object tag;
        final zzx delegate;

        MarkerState(MapState map, String id, MarkerOptions o) {
            this.id = id;
            position = o.getPosition(); title = o.getTitle(); snippet = o.getSnippet();
            icon = o.getIcon() == null ? null : ObjectWrapper.unwrap(o.getIcon().zza());
            visible = o.isVisible(); draggable = o.isDraggable(); flat = o.isFlat();
            alpha = o.getAlpha(); rotation = o.getRotation(); zIndex = o.getZIndex();
            MarkerState self = this;
            delegate = proxy(zzx.class, (n, a) -> {
                switch (n) {
                    case "zzd": return alpha;
                    case "zze": return rotation;
                    case "zzf": return zIndex;
                    case "zzg": return id.hashCode();
                    case "zzh": return ObjectWrapper.wrap(tag);
                    case "zzi": return position;
                    case "zzj": return id;
                    case "zzk": return snippet;
                    case "zzl": return title;
                    case "zzm": if (map.infoWindowShown == self) map.infoWindowShown = null; return null;
                    case "zzn": map.markers.remove(self); if (map.infoWindowShown == self) map.infoWindowShown = null; return null;
                    case "zzo": alpha = (Float) a[0]; return null;
                    case "zzq": draggable = (Boolean) a[0]; return null;
                    case "zzr": flat = (Boolean) a[0]; return null;
                    case "zzs": icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                    case "zzu": position = (LatLng) a[0]; return null;
                    case "zzv": rotation = (Float) a[0]; return null;
                    case "zzw": snippet = (String) a[0]; return null;
                    case "zzx": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                    case "zzy": title = (String) a[0]; return null;
                    case "zzz": visible = (Boolean) a[0]; return null;
                    case "zzA": zIndex = (Float) a[0]; return null;
                    case "zzB": map.infoWindowShown = self; return null;
                    case "zzC": return a[0] == self.delegate;
                    case "zzD": return draggable;
                    case "zzE": return flat;
                    case "zzF": return map.infoWindowShown == self;
                    case "zzG": return visible;
                    default: return null; // anchors: nothing is drawn
                }
            });
        }
    }
}
