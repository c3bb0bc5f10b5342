package com.google.android.cameraview;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Helper class to map between the camera focus coordinate space (-1000..1000 on both axes) and the preview rect
 * of the android View system.
 */
public class CameraCoordinateTransformer {

    private final Matrix transformMatrix;
    private final Matrix inverseTransformMatrix;

    /**
     * Creates a instance describing the transformation of the harware coordinate system
     * to match the dynamic preview rect coordinates of the android View system.
     *
     * @param mirrorX
     *        Set to true in case that the camera preview is mirrored on its X axis.
     * @param sensorOrientation
     *        Orientation of the sensor in degrees.
     * @param previewRect
     *        The previewRect of this view needed to compute the transformation from the camera based sensor coordinates
     *        to the view system coordinate space.
     */
    public CameraCoordinateTransformer(boolean mirrorX, int sensorOrientation, RectF previewRect) {
        // A zero-width or zero-height target cannot be mapped back, so the inverse below would be
        // meaningless.
        if (!isValidPreviewRect(previewRect)) {
            throw new IllegalArgumentException("previewRect");
        }

        this.transformMatrix = createTransformMatrix(mirrorX, sensorOrientation, previewRect);
        this.inverseTransformMatrix = invertMatrix(transformMatrix);
    }

    private Matrix invertMatrix(Matrix matrix) {
        Matrix matrixInternal = new Matrix();
        matrix.invert(matrixInternal);
        return matrixInternal;
    }

    private Matrix createTransformMatrix(boolean mirrorX, int sensorOrientation, RectF previewRect) {
        Matrix matrix = new Matrix();
        // Order matters: mirror first, then rotate, then scale into the preview.
        // setConcat(transform, matrix) applies matrix before transform.
        matrix.setScale(mirrorX ? -1 : 1, 1);
        matrix.postRotate(sensorOrientation);

        Matrix transformMatrix = new Matrix();
        // Example: no mirror, rotation 0 and preview (0,0,2000,1000) map (-1000,-1000) to (0,0)
        // and (1000,1000) to (2000,1000).
        transformMatrix.setRectToRect(FOCUS_BOUNDS, previewRect, Matrix.ScaleToFit.FILL);
        matrix.setConcat(transformMatrix, matrix);

        return matrix;
    }

    private static final RectF FOCUS_BOUNDS = new RectF(
            -1000,
            -1000,
            1000,
            1000);

    private boolean isValidPreviewRect(RectF previewRect) {
        return (previewRect.width() != 0 && previewRect.height() != 0);
    }

    // Maps a rect from preview coordinates back to camera coordinates.
    public RectF transformRect(RectF cameraRect) {
        RectF result = new RectF();
        // mapRect returns axis-aligned bounds, so after a 90 or 270 degree rotation width and
        // height swap.
        inverseTransformMatrix.mapRect(result, cameraRect);
        return result;
    }
}
