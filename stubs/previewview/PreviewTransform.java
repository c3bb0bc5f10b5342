// Stands for PreviewTransformation of the CameraX internals (no CameraX version is served; a device without a camera).
package previewview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class PreviewTransform {
    public Rect surfaceCropRect;
    public int rotationDegrees;
    public int targetRotation;
    public Size resolution;
    public boolean frontCamera;
    public boolean hasCameraTransform;
    public Matrix sensorToBufferTransform;
}
