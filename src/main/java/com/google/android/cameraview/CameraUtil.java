package com.google.android.cameraview;

import android.graphics.PointF;

/**
 * Arithmetic of the tap-to-focus areas.
 */
final class CameraUtil {
    private CameraUtil() {
    }

    /** The value a fraction t of the way from a to b. */
    static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    static int clamp(int x, int min, int max) {
        return x > max ? max : (x < min ? min : x);
    }

    /**
     * A tap at (x, y), each a fraction of the preview's size, turned into the same fractions of
     * the sensor, whose image is rotated by the sensor orientation (0, 90, 180 or 270 degrees).
     */
    static PointF normalizedSensorCoords(float x, float y, int sensorOrientation) {
        switch (sensorOrientation) {
            case 90:
                return new PointF(y, 1f - x);
            case 180:
                return new PointF(1f - x, 1f - y);
            case 270:
                return new PointF(1f - y, x);
            default:
                return new PointF(x, y);
        }
    }
}
