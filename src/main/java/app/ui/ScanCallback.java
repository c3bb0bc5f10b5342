/*
 * Implements ScanFragment.Callback with every event ignored.
 */
package app.ui;

import com.geniusscansdk.camera.ScanFragment;

public final class ScanCallback implements ScanFragment.Callback {
    @Override // com.geniusscansdk.camera.ScanFragment.Callback
    public final void onCameraFailure() {
    }

    @Override // com.geniusscansdk.camera.ScanFragment.Callback
    public final void onCameraReady() {
    }

    @Override // com.geniusscansdk.camera.ScanFragment.Callback
    public final void onPreviewFrame(byte[] bytes, int i, int i2, int i3) {
        // Throws if the frame array is null, even though the frame is then discarded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "bytes");
    }

    @Override // com.geniusscansdk.camera.ScanFragment.Callback
    public final void onShutterTriggered() {
    }
}
