// Stands for SurfaceRequest.TransformationInfo of the CameraX internals (no CameraX version is served; a device without a camera).
package cameracore;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class TransformationData {
    public Rect cropRect = new Rect();
    public int rotationDegrees;
    public int targetRotation = -1;
    public boolean hasCameraTransform;
    public Matrix sensorToBufferTransform = new Matrix();

    @Override
    public String toString() {
        return "TransformationInfo{cropRect=" + cropRect + ", rotationDegrees=" + rotationDegrees + ", targetRotation=" + targetRotation + "}";
    }
}
