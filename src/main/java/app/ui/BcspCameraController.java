package app.ui;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.velvalix.app.api.BcspCameraCallback;
import com.velvalix.app.ui.BcspScannerActivity;

import kotlin.jvm.functions.Function3;

/**
 * The barcode scanner's camera. Once CameraX's provider is ready (bindCamera), the back camera's
 * preview goes to surfaceProvider and its frames to an analysis whose analyzer hands each read to
 * extra (value, format, flag). stopCamera detaches the analyzer so no further reads arrive;
 * BcspScannerAction attaches a new one to scan again.
 */
public final class BcspCameraController {
    public final BcspScannerActivity activity;
    public final LifecycleOwner lifecycleOwner;
    public final Preview.SurfaceProvider surfaceProvider;
    /** Receives each read: the value (may be null), the format and a flag. */
    public Function3 extra;
    /** Null until bindCamera has run. */
    public ImageAnalysis imageAnalysis;
    public ProcessCameraProvider cameraProvider;

    public BcspCameraController(BcspScannerActivity activity, LifecycleOwner lifecycleOwner, Preview.SurfaceProvider surfaceProvider) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.surfaceProvider = surfaceProvider;
    }

    /** Binds preview and analysis of the back camera to the owner's lifecycle. */
    public final void bindCamera(ProcessCameraProvider cameraProvider) {
        this.cameraProvider = cameraProvider;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(this.surfaceProvider);
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this.activity), new BcspCameraCallback(2, this));
        this.imageAnalysis = imageAnalysis;
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this.lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis);
    }

    /** Detaches the analyzer; before bindCamera there is nothing to stop. */
    public final void stopCamera() {
        ImageAnalysis imageAnalysis = this.imageAnalysis;
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
        }
    }
}
