// Stand-in for the Genius Scan SDK (com.geniusscansdk.camera.FileImageCaptureCallback; the SDK is not served).
package com.geniusscansdk.camera;

import com.geniusscansdk.core.RotationAngle;

import java.io.File;

public abstract class FileImageCaptureCallback {
    protected final File file;

    public FileImageCaptureCallback(File file) {
        this.file = file;
    }

    public abstract void onImageCaptured(RotationAngle imageOrientation);

    public abstract void onError(Exception e);
}
