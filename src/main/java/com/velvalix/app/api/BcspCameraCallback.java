package com.velvalix.app.api;

import androidx.camera.core.ImageAnalysis;

import app.ui.BcspCameraController;

/**
 * Frame analyzer of the barcode scanner. kind 2 reads barcodes in the frames of a
 * BcspCameraController and hands each read to its extra. The barcode reader (ML Kit's barcode
 * scanning) is not on this device, so no frame yields a read and nothing is handed on.
 */
public final class BcspCameraCallback implements ImageAnalysis.Analyzer {
    public final int kind;
    public final Object target;

    public BcspCameraCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void analyze(camera.ImageProxy image) {
        image.close();
        switch (this.kind) {
            case 2:
                BcspCameraController cameraController = (BcspCameraController) this.target;
                // No barcode reader: the frame gives no value, so cameraController.extra is not called.
                return;
            default:
                return;
        }
    }
}
