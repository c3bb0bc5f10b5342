// Stands for the Google Maps marker release callback as the release build named it (maps are stood in).
package sessions;

public interface Session {
    void release(markers.Marker2 marker);
}
