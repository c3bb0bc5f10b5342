// Stands for CameraX's preview surface dispatch (the release build's name PreviewController): cancelPreview drops a pending preview request. CameraX is not served (a device without a camera).
package app.dispatch2;

public interface PreviewController {
    void cancelPreview();
}
