// Stands for CameraX SurfaceRequest.RequestCancelledException (stood in: no camera).
package camera;

public class RequestCancelledException extends Exception {
    public RequestCancelledException(String message) { super(message); }
}
