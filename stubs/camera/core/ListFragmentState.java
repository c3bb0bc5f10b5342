// Stands for CameraX's SurfaceRequest.Result / SurfaceOutput event (R8-merged): what a surface's user reports when it is done with it (no camera: never made).
package camera.core;

public class ListFragmentState {
    public final int resultCode;

    public ListFragmentState(int resultCode) {
        this.resultCode = resultCode;
    }
}
