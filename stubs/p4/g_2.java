// Stands for com.google.android.gms.maps.OnMapReadyCallback (R8 short name p4.g_2): j gets the map once it is ready.
package p4;

public interface g_2 {
    void j(L1.d_2 map);
}
