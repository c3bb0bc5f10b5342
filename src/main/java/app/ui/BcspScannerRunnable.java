package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.velvalix.app.ui.BcspScannerOverlayPartView;

import java.util.concurrent.ExecutionException;

/**
 * Runnables of the barcode scanner screen. kind 11 ends a shown message: the message container is
 * hidden, the overlay's frame set back and the action (scan again) run. kind 15 runs once CameraX's
 * provider future is done and binds the camera controller to it; a failed future (no camera on
 * this device) leaves the camera off.
 */
public final class BcspScannerRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BcspScannerRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                BcspScannerOverlayPartView overlayPartView = (BcspScannerOverlayPartView) this.first;
                View messageContainer = (View) this.second;
                BcspScannerAction action = (BcspScannerAction) this.third;
                // 8 is View.GONE.
                messageContainer.setVisibility(8);
                ((ImageView) overlayPartView.binding.mainView).setActivated(false);
                action.invoke();
                return;
            }
            case 15: {
                ListenableFuture<ProcessCameraProvider> cameraProviderFuture = (ListenableFuture<ProcessCameraProvider>) this.first;
                BcspCameraController cameraController = (BcspCameraController) this.second;
                ProcessCameraProvider cameraProvider;
                try {
                    cameraProvider = cameraProviderFuture.get();
                } catch (ExecutionException | InterruptedException e) {
                    Log.e("BcspScanner", "Camera provider not available", e);
                    return;
                }
                cameraController.bindCamera(cameraProvider);
                return;
            }
            default:
                return;
        }
    }
}
