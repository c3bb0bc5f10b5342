// Stand-in for the Genius Scan SDK (com.geniusscansdk.camera.ScanFragment; the SDK is not served): its callbacks.
package com.geniusscansdk.camera;

public class ScanFragment {
    public interface Callback {
        void onCameraReady();

        void onCameraFailure();

        void onPreviewFrame(byte[] bytes, int width, int height, int format);

        void onShutterTriggered();
    }

    public interface CameraCallbackProvider {
        Callback getCameraCallback();
    }
}
