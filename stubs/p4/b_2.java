// Stands for com.google.android.gms.maps.GoogleMap.OnCameraIdleListener (R8 short name p4.b_2).
package p4;

public interface b_2 extends com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
}
