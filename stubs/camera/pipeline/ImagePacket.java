// Stands for CameraX's Packet (an image with its capture metadata) in the capture pipeline; no camera, so none is made.
package camera.pipeline;

public class ImagePacket {
    public final Object data;

    public ImagePacket(Object data) {
        this.data = data;
    }
}
