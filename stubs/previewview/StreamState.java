// Stands for PreviewView.StreamState of the CameraX internals (no CameraX version is served; a device without a camera).
package previewview;

public enum StreamState {
    IDLE, STREAMING
}
