// Stands for CameraX CameraDeviceCompat (CameraX is stood in: a device without a camera): closes the device.
package compat;

public final class CameraDeviceCompat {
    public static void close(android.hardware.camera2.CameraDevice device) { device.close(); }
}
