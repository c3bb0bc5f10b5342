// Stands for com.google.android.gms.maps.SupportMapFragment (R8 short name p4.i_2): M(options) is newInstance, L(callback) getMapAsync. Without Play services (as under Robolectric) the map never becomes ready.
package p4;

import android.os.Bundle;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

public class i_2 extends SupportMapFragment {
    public i_2() {}

    /** SupportMapFragment.newInstance(options): the options go in the arguments under the key the fragment reads. */
    public static i_2 M(GoogleMapOptions options) {
        i_2 fragment = new i_2();
        Bundle args = new Bundle();
        args.putParcelable("MapOptions", options);
        fragment.setArguments(args);
        return fragment;
    }

    public void L(g_2 callback) {
        getMapAsync(map -> callback.j(new L1.d_2(map)));
    }
}
