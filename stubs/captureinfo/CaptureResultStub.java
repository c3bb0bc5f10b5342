// Stands for a CameraX capture result that carries only a tag bundle and a timestamp (stood in).
package captureinfo;

public class CaptureResultStub {
    public final Object parent;
    public final cameraimpl.TagBundle tagBundle;
    public final long timestamp;
    public CaptureResultStub(Object parent, cameraimpl.TagBundle tagBundle, long timestamp) {
        this.parent = parent; this.tagBundle = tagBundle; this.timestamp = timestamp;
    }
}
