// Stands for CameraX's SurfaceOutput.Event (R8-merged): an output surface asks to be closed (no camera: never made).
package camera.core;

public class FlyerViewHolder {
    public final int eventCode;

    public FlyerViewHolder(int eventCode) {
        this.eventCode = eventCode;
    }
}
