package com.google.android.cameraview;

import android.annotation.TargetApi;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

@TargetApi(21)
public class AutoFocusHelper {
    /**
     * Weight given to every rectangle built here; camera2 accepts metering weights from 0 to 1000.
     */
    private static final int focusAreaSize = (int) CameraUtil.lerp(0, 1000, 0.1225f);
    /**
     * One shared array is returned to every caller, so callers must not modify its element.
     */
    private static final MeteringRectangle[] defaultMeteringRectangles = { new MeteringRectangle(0, 0, 0, 0, 0) };

    /**
     * Get the desired zoom rectangle for the given zoom factor.
     * The zoom factor is relative to the full frame. So if the zoom factor is 4, the height et width of the returned
     * rectangle are 1/4 of the width and height of the full frame.
     */
    public static Rect getZoomRect(CameraCharacteristics charac, float zoomFactor) {
        // Uses sensor active-array pixels, the coordinate space camera2 crop regions use.
        // zoomFactor must be above zero, and 1 returns the whole frame. Example: a 4000x3000 array
        // at factor 2 gives Rect(1000, 750, 3000, 2250).
        Rect rect = charac.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        final int centerX = rect.width() / 2;
        final int centerY = rect.height() / 2;
        final int deltaX = (int) ((0.5f * rect.width()) / zoomFactor);
        final int deltaY = (int) ((0.5f * rect.height()) / zoomFactor);

        return new Rect(centerX - deltaX, centerY - deltaY, centerX + deltaX, centerY + deltaY);
    }

    /**
     * Returns (Semantic) default meteringRectangles that are used for focusing and metering area.
     * <p />
     * Semantic means:
     * -> empty rectangle at (0|0)
     * -> meteringWeight 0 as in CaptureRequest.METERING_WEIGHT_DONT_CARE
     */
    public static MeteringRectangle[] getDefaultMeteringRectangles() {
        return defaultMeteringRectangles;
    }

    private static MeteringRectangle[] computeMeteringArea(float x, float y, float maxArea, Rect previewRegion, int orientation) {
        // Half the side of a square area. Example: maxArea 0.1225 on a 1000x800 region gives
        // (int)(0.1225 * 0.5 * 800) = 49, a 98-pixel square.
        final int croppedWidth = (int) (maxArea * 0.5f * Math.min(previewRegion.width(), previewRegion.height()));

        // The result is scaled by the region size below, so it is expected as a fraction of the
        // region.
        PointF pt = CameraUtil.normalizedSensorCoords(x, y, orientation);
        final int centreX = (int) (previewRegion.left + pt.x * previewRegion.width());
        final int centreY = (int) (previewRegion.top + pt.y * previewRegion.height());

        Rect rect = new Rect(centreX - croppedWidth, centreY - croppedWidth, centreX + croppedWidth, centreY + croppedWidth);
        // Clamping each edge keeps the rectangle inside the region. Near a border it shrinks
        // instead of shifting, so the tap is no longer centred.
        rect.left = CameraUtil.clamp(rect.left, previewRegion.left, previewRegion.right);
        rect.top = CameraUtil.clamp(rect.top, previewRegion.top, previewRegion.bottom);
        rect.right = CameraUtil.clamp(rect.right, previewRegion.left, previewRegion.right);
        rect.bottom = CameraUtil.clamp(rect.bottom, previewRegion.top, previewRegion.bottom);
        MeteringRectangle rectangle = new MeteringRectangle(rect, focusAreaSize);

        return new MeteringRectangle[] { rectangle };
    }

    /**
     * Creates a meteringRectangle so that the userTappedPoint is centered within the focusRectangle.
     * <p />
     * To match the requirements of
     * {@link android.hardware.camera2.CaptureRequest#CONTROL_AF_REGIONS} and
     * {@link android.hardware.camera2.CaptureRequest#CONTROL_AE_REGIONS} a weight is needed, therefore
     * we return MeteringRectangle and not raw Rect return values.
     *
     * @param x                  The user tapped point
     * @param y                  The user tapped point
     * @param previewRegion      The camera preview region
     * @param orientation        The orientation that is used to match the x|y of the user taps to the
     *                           sensor coordinates.
     * @return A meteringRectangle converted from params that is always contained by the given preview
     * region. (If someone taps very near the sensor borders)
     */
    public static MeteringRectangle[] createFocusArea(float x, float y, Rect previewRegion, int orientation) {
        // Uses the same fraction as createMeteringArea, so focus and metering areas come out
        // identical.
        return computeMeteringArea(x, y, 0.1225f, previewRegion, orientation);
    }

    public static MeteringRectangle[] createMeteringArea(float x, float y, Rect previewRegion, int orientation) {
        return computeMeteringArea(x, y, 0.1225f, previewRegion, orientation);
    }
}
