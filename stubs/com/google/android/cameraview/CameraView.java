// Stand-in for Google's CameraView sample library (com.google.android.cameraview; not served), under the member names the
// release build gave it: a() start, b() stop, c() is the camera open, d() take a picture, a(Callback) add a callback.
// It answers as a device without a camera: starting opens nothing and no picture is taken.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;

    public abstract static class Callback {
        public void a(CameraView cameraView) {
        }

        public void b(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private int flash = FLASH_AUTO;
    private boolean manualFocus;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        // no camera on this device: the camera stays closed and no callback is made
    }

    public void b() {
    }

    public boolean c() {
        return false;
    }

    public void d() {
        if (!c()) {
            throw new IllegalStateException("Camera is not ready. Call start() before takePicture().");
        }
    }

    public void a(Callback callback) {
        callbacks.add(callback);
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    public void setManualFocus(boolean manualFocus) {
        this.manualFocus = manualFocus;
    }
}
