// Stands for CameraX SurfaceRequest.Result (stood in): how a surface request ended.
package camera;

public class SurfaceResultValue {
    public final int resultCode;
    public SurfaceResultValue(int resultCode) { this.resultCode = resultCode; }
}
