// Stands for the Play services maps IMarkerDelegate interface (R8 short name h4.c_2): the marker behind a Marker wrapper.
package h4;

public interface c_2 extends android.os.IInterface {
}
