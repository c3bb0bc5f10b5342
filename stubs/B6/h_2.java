// Stands for com.google.maps.android.clustering.view.DefaultClusterRenderer (R8 short name B6.h_2),
// the cluster renderer of maps-utils. The app hands it a map holder that is no GoogleMap, so this
// is a plain stand-in: it renders nothing itself and keeps the marker cache the callers read
// (markerMaps: item -> marker and marker -> item). d/e are onBeforeClusterItemRendered /
// onBeforeClusterRendered, f/g onClusterItemRendered / onClusterItemUpdated, h onClusterRendered.
package B6;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.velvalix.app.model.StoreMarker;

import java.util.HashMap;
import java.util.Map;

public class h_2 {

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
        this.context = context;
        this.map = map;
        this.clusterManager = clusterManager;
    }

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
