/*
 * Draws an indeterminate spinner: a fixed 270-degree arc whose start angle comes from the uptime
 * clock, so each frame shows the angle for the elapsed time however often frames arrive.
 * onSizeChanged fits a square arc box into the view, and onDraw keeps asking for frames while the
 * view is visible.
 */
package com.velvalix.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress indicator: an arc turning around the view's centre while it is shown.
 */
public class ProgressWheel extends View {
    private static final float DEGREES_PER_SECOND = 270.0F;
    private static final float ARC_LENGTH = 270.0F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4.0F * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF888888);
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The inset is half the stroke so the centred stroke is not clipped; a 100x60 view with an
        // 8 px stroke gets a 52 px square from (24,4) to (76,56).
        float inset = paint.getStrokeWidth() / 2.0F;
        float size = Math.min(w, h) - 2.0F * inset;
        bounds.set((w - size) / 2.0F, (h - size) / 2.0F, (w + size) / 2.0F, (h + size) / 2.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 360 s at 270 degrees per second is 97200 degrees, a multiple of 360, so wrapping at
        // 360000 ms causes no jump; at 1500 ms the start is 405 % 360 = 45 degrees.
        float start = (SystemClock.uptimeMillis() % 360000L) * DEGREES_PER_SECOND / 1000.0F % 360.0F;
        canvas.drawArc(bounds, start, ARC_LENGTH, false, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
