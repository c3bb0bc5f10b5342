// Stands for a camera's info of the CameraX internals (no CameraX version is served; a device without a camera).
package cameracore;

public class CameraDetails {
}
