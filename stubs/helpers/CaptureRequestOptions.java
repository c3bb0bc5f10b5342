// Stands for Camera2CaptureRequestBuilder's option copying in the CameraX internals (no CameraX version is served; a device without a camera): no options here.
package helpers;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestOptions {
    private CaptureRequestOptions() {
    }

    public static void applyOptions(CaptureRequest.Builder builder, Object options) {
    }
}
