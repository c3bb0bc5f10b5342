// Stands for com.google.maps.android.clustering.Cluster (R8 short name z6.a_2), holding the real
// cluster: d is getItems, a is getSize.
package z6;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;

import java.util.Collection;

public final class a_2 {
    public final Cluster cluster;

    public a_2(Cluster cluster) {
        this.cluster = cluster;
    }

    public Collection d() {
        return cluster.getItems();
    }

    public int a() {
        return cluster.getSize();
    }

    public LatLng getPosition() {
        return cluster.getPosition();
    }
}
