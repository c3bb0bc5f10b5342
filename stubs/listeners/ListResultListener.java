// Stands for a listener of a list result (CameraX/Play services internals, stood in).
package listeners;

public interface ListResultListener {
    void onResult(java.util.List<?> result);
}
