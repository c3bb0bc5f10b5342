package com.velvalix.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with pinch zoom, double-tap zoom and panning. Zoom 1 fits the whole image in the
 * view; zoom never goes below 1 or above the maximum zoom. The image is kept inside the view edges
 * while it is larger than the view and centred while it is smaller.
 */
public class TouchImageView extends AppCompatImageView {

    /** Called before each draw, so overlays can follow the image. */
    public interface OnBeforeDrawListener {
        void refreshLinkifyOffers();
    }

    /** Called when a pinch or double-tap zoom ends, with the zoom reached. */
    public interface OnZoomDoneListener {
        void onZoomDone(float zoom);
    }

    private static final float DOUBLE_TAP_ZOOM = 2.5F;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoom = 1.0F;
    private float maxZoom = 3.0F;
    private float focusX;
    private float focusY;
    private float lastX;
    private float lastY;
    private OnTouchListener userTouchListener;
    private GestureDetector.OnDoubleTapListener userDoubleTapListener;
    private OnBeforeDrawListener beforeDrawListener;
    private OnZoomDoneListener zoomDoneListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (zoomDoneListener != null) {
                    zoomDoneListener.onZoomDone(zoom);
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return userDoubleTapListener != null ? userDoubleTapListener.onSingleTapConfirmed(e) : performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                boolean consumed = userDoubleTapListener != null && userDoubleTapListener.onDoubleTap(e);
                if (!consumed) {
                    float target = zoom > 1.0F ? 1.0F : Math.min(DOUBLE_TAP_ZOOM, maxZoom);
                    zoomBy(target / zoom, e.getX(), e.getY());
                    if (zoomDoneListener != null) {
                        zoomDoneListener.onZoomDone(zoom);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return userDoubleTapListener != null && userDoubleTapListener.onDoubleTapEvent(e);
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = Math.max(1.0F, maxZoom);
        if (zoom > this.maxZoom) {
            setZoom(this.maxZoom);
        }
    }

    public float getCurrentZoom() {
        return zoom;
    }

    /** Sets the zoom around the view's centre; 1 shows the whole image. */
    public void setZoom(float zoom) {
        fitImage();
        this.zoom = 1.0F;
        zoomBy(Math.max(1.0F, Math.min(zoom, maxZoom)), getWidth() / 2.0F, getHeight() / 2.0F);
    }

    /**
     * Sets the zoom with the image point at (focusX, focusY), as fractions of the image (0.5, 0.5
     * is its centre), in the middle of the view as far as the edges allow. This view always draws
     * through its matrix, so the scale type is not changed.
     */
    public void setZoom(float zoom, float focusX, float focusY, ScaleType scaleType) {
        setZoom(zoom);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            PointF focus = imageToViewPoint(focusX * drawable.getIntrinsicWidth(), focusY * drawable.getIntrinsicHeight());
            imageMatrix.postTranslate(getWidth() / 2.0F - focus.x, getHeight() / 2.0F - focus.y);
            keepInBounds();
        }
    }

    /** A touch point of this view in the drawable's pixels; with clip, kept inside the drawable. */
    public PointF transformTouchToBitmap(float x, float y, boolean clip) {
        PointF point = viewToImagePoint(x, y);
        Drawable drawable = getDrawable();
        if (clip && drawable != null) {
            point.x = Math.min(Math.max(point.x, 0.0F), drawable.getIntrinsicWidth());
            point.y = Math.min(Math.max(point.y, 0.0F), drawable.getIntrinsicHeight());
        }
        return point;
    }

    public void setOnZoomDoneListener(OnZoomDoneListener listener) {
        zoomDoneListener = listener;
    }

    public void setOnBeforeDrawListener(OnBeforeDrawListener listener) {
        beforeDrawListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        userDoubleTapListener = listener;
    }

    /** The listener sees every touch first; this view then zooms and pans with it. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        userTouchListener = listener;
    }

    /** A point of the image, in the drawable's own pixels, as a point of this view. */
    public PointF imageToViewPoint(float x, float y) {
        float[] point = {x, y};
        imageMatrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** A point of this view as a point of the image, in the drawable's own pixels. */
    public PointF viewToImagePoint(float x, float y) {
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (baseMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float keptZoom = zoom;
        fitImage();
        zoom = 1.0F;
        if (keptZoom > 1.0F) {
            zoomBy(keptZoom, w / 2.0F, h / 2.0F);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (userTouchListener != null) {
            userTouchListener.onTouch(this, event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInBounds();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (beforeDrawListener != null) {
            beforeDrawListener.refreshLinkifyOffers();
        }
        super.onDraw(canvas);
    }

    /** Scales and centres the drawable so all of it shows: that is zoom 1. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2.0F, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2.0F);
        }
        imageMatrix.set(baseMatrix);
        zoom = 1.0F;
        setImageMatrix(imageMatrix);
    }

    private void zoomBy(float factor, float x, float y) {
        float target = Math.max(1.0F, Math.min(zoom * factor, maxZoom));
        factor = target / zoom;
        zoom = target;
        focusX = x;
        focusY = y;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
    }

    /** Keeps a larger-than-view image against the edges and a smaller one centred. */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            setImageMatrix(imageMatrix);
            return;
        }
        imageMatrix.getValues(values);
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float imageHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = correction(values[Matrix.MTRANS_X], imageWidth, getWidth());
        float dy = correction(values[Matrix.MTRANS_Y], imageHeight, getHeight());
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    private static float correction(float translation, float imageSize, float viewSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2.0F - translation;
        }
        if (translation > 0) {
            return -translation;
        }
        if (translation + imageSize < viewSize) {
            return viewSize - imageSize - translation;
        }
        return 0;
    }
}
