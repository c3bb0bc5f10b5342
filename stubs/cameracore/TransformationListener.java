// Stands for SurfaceRequest.TransformationInfoListener of the CameraX internals (no CameraX version is served; a device without a camera).
package cameracore;

public interface TransformationListener {
    void onTransformationInfoUpdated(TransformationData info);
}
