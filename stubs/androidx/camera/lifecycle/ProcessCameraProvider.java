// Stand-in for CameraX (ProcessCameraProvider; no CameraX version is served): acts as a device without a camera: its future fails.
package androidx.camera.lifecycle;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private ProcessCameraProvider() {
    }

    /** Unbinds every use case (none are bound without a camera). */
    public void unbindAll() {
    }

    /** Binds the use cases to the owner's lifecycle; never reached, as no provider is ever made. */
    public void bindToLifecycle(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.camera.core.CameraSelector cameraSelector,
                                Object... useCases) {
    }

    /** The provider future fails, as CameraX's does where no camera is available. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFailedFuture(new IllegalStateException("No camera available on this device"));
    }
}
