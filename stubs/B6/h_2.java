// Stands for com.google.maps.android.clustering.view.DefaultClusterRenderer (R8 short name B6.h_2),
// the cluster renderer of maps-utils: a thin class on the real DefaultClusterRenderer (the map
// comes as the L1.d_2 map holder), handing its render hooks on to d..h below; it also keeps the
// marker cache the callers read (markerMaps: item -> marker and marker -> item). d/e are onBeforeClusterItemRendered /
// onBeforeClusterRendered, f/g onClusterItemRendered / onClusterItemUpdated, h onClusterRendered.
package B6;

import android.content.Context;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.velvalix.app.model.StoreMarker;

import java.util.HashMap;
import java.util.Map;

public class h_2 extends DefaultClusterRenderer<StoreMarker> {

    /** The renderer's marker cache: which marker shows an item, and which item a marker shows. */
    public static final class MarkerMaps {
        public final Map<Object, Object> mapClusterItems = new HashMap<>();
        public final Map<Object, Object> mapMarkers = new HashMap<>();

        public void put(Object item, Object marker) {
            mapClusterItems.put(item, marker);
            mapMarkers.put(marker, item);
        }

        public void remove(Object marker) {
            Object item = mapMarkers.remove(marker);
            if (item != null) {
                mapClusterItems.remove(item);
            }
        }
    }

    public final Context context;
    public final Object map;
    public final ClusterManager clusterManager;
    public final MarkerMaps markerMaps = new MarkerMaps();

    public h_2(Context context, Object map, ClusterManager clusterManager) {
        super(context, ((L1.d_2) map).a, clusterManager);
        this.context = context;
        this.map = map;
        this.clusterManager = clusterManager;
    }

    @Override
    protected void onBeforeClusterItemRendered(StoreMarker item, MarkerOptions options) { d(item, options); }

    @Override
    protected void onBeforeClusterRendered(Cluster<StoreMarker> cluster, MarkerOptions options) { e(new z6.a_2(cluster), options); }

    @Override
    protected void onClusterItemRendered(StoreMarker item, Marker marker) { f(item, new r4.c_2(marker)); }

    @Override
    protected void onClusterItemUpdated(StoreMarker item, Marker marker) { g(item, new r4.c_2(marker)); }

    @Override
    protected void onClusterRendered(Cluster<StoreMarker> cluster, Marker marker) { h(new z6.a_2(cluster), new r4.c_2(marker)); }

    public void d(StoreMarker item, MarkerOptions options) {
    }

    public void e(z6.a_2 cluster, MarkerOptions options) {
    }

    public void f(StoreMarker item, r4.c_2 marker) {
    }

    public void g(StoreMarker item, r4.c_2 marker) {
    }

    public void h(z6.a_2 cluster, r4.c_2 marker) {
    }
}
