// Stand-in for the Genius Scan SDK (com.geniusscansdk.camera.ScanFragmentX; the SDK is not served): a device without the SDK's camera, so the camera
// fails to start and no picture is taken.
package com.geniusscansdk.camera;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.geniusscansdk.camera.realtime.BorderDetector;

public class ScanFragmentX extends Fragment {
    private ScanFragment.Callback callback;
    private boolean previewAspectFill = true;
    private boolean realTimeDetectionEnabled;
    private boolean autoTriggerAnimationEnabled;
    private DefaultFocusIndicator focusIndicator;
    private BorderDetector.BorderDetectorListener borderDetectorListener;
    private FlashMode flashMode = FlashMode.AUTO;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScanFragment.CameraCallbackProvider) {
            callback = ((ScanFragment.CameraCallbackProvider) context).getCameraCallback();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setPreviewAspectFill(boolean fill) {
        previewAspectFill = fill;
    }

    public void setRealTimeDetectionEnabled(boolean enabled) {
        realTimeDetectionEnabled = enabled;
    }

    public void setAutoTriggerAnimationEnabled(boolean enabled) {
        autoTriggerAnimationEnabled = enabled;
    }

    public void setFocusIndicator(DefaultFocusIndicator indicator) {
        focusIndicator = indicator;
    }

    public void setBorderDetectorListener(BorderDetector.BorderDetectorListener listener) {
        borderDetectorListener = listener;
    }

    public void setFlashMode(FlashMode mode) {
        flashMode = mode;
    }

    /**
     * Reports onCameraFailure where the SDK would open the camera; if the host activity gives no
     * camera callback, nothing is reported at all.
     */
    public void initializeCamera() {
        if (callback != null) {
            callback.onCameraFailure();
        }
    }

    /**
     * Every capture fails through onError, so no image file is written and onImageCaptured is
     * never called.
     */
    public void takePicture(FileImageCaptureCallback captureCallback) {
        captureCallback.onError(new IllegalStateException("The camera is not available"));
    }
}
