// Stands for CameraX SurfaceRequest.Result (stood in): a result code and the surface.
package camera;

public class SurfaceResult {
    public final int resultCode;
    public final android.view.Surface surface;
    public SurfaceResult(int resultCode, android.view.Surface surface) { this.resultCode = resultCode; this.surface = surface; }
}
