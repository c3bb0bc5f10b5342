/*
 * Draws a horizontal bar split into equal segments that fills up to show an availability
 * percentage, with a rounded outline and thin dividers between segments. onLayout computes the
 * outline rectangle, a rounded clip path and the x positions of the segment boundaries, and onDraw
 * depends on all three, so nothing is filled until a layout pass has run with more than one
 * segment. setAvailabilityPercentage stores the value, picks which segment is only partly filled,
 * sets the fill colors by range and then invalidates so onDraw repaints. Percentages map onto
 * segments in steps of 25.
 */
package com.velvalix.app.ui;

import attrs.StyledAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import compat.ColorResources;

import java.util.ArrayList;

public final class CashbackAvailabilityBarPartView extends View {

    public final Paint strokePaint;
    public final Paint filledPaint;
    public final Paint remainderPaint;
    /**
     * Index of the segment that holds the leftover part of the percentage; segments before it draw
     * full and segments after it stay empty.
     */
    public int partialSegmentIndex;

    public float cornerRadius;
    public int segmentCount;
    public float dividerWidth;
    public final Paint dividerPaint;

    /**
     * Float x positions of the inner segment edges, segmentCount minus one of them after layout,
     * and empty before the first layout.
     */
    public final ArrayList segmentBoundaries;
    public final RectF bounds;
    public final Path clipPath;

    public int availabilityPercentage;

    public CashbackAvailabilityBarPartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clipPath = new Path();
        this.segmentCount = 4;
        this.bounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.filledPaint = new Paint();
        this.remainderPaint = new Paint();
        this.dividerPaint = new Paint();
        this.strokePaint = new Paint();
        this.segmentBoundaries = new ArrayList();
        this.dividerWidth = 1.0f;
        this.availabilityPercentage = 100;
        this.cornerRadius = 10.0f;
        // Attribute indices are 0 corner radius, 1 divider color, 2 divider width, 3 segment count
        // and 4 outline color; any attribute not set keeps the default assigned above.
        TypedArray attributes = getContext().getTheme()
                .obtainStyledAttributes(attributeSet, StyledAttributes.cashbackAvailabilityBar, 0, 0);
        try {
            this.dividerPaint.setColor(attributes.getColor(1, ColorResources.getColor(getContext(), 2131100431)));
            this.strokePaint.setColor(attributes.getColor(4, ColorResources.getColor(getContext(), 2131100431)));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeWidth(3.0f);
            this.dividerWidth = attributes.getDimension(2, this.dividerWidth);
            this.segmentCount = attributes.getInteger(3, this.segmentCount);
            this.cornerRadius = attributes.getDimension(0, this.cornerRadius);
        } finally {
            attributes.recycle();
        }
    }

    public final int getAvailabilityPercentage() {
        return this.availabilityPercentage;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clipping first keeps the square-cornered fill rectangles inside the rounded outline.
        canvas.clipPath(this.clipPath);
        RectF rect = this.bounds;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, this.strokePaint);
        int percentage = this.availabilityPercentage;
        // Each segment stands for 25 percent; the remainder partially fills the current segment.
        int remainder = percentage % 25;
        float height = getLayoutParams().height;
        ArrayList boundaries = this.segmentBoundaries;
        // Boundaries are only filled by onLayout when segmentCount exceeds one, so before that
        // nothing is filled or divided.
        if (boundaries.size() == 0) {
            return;
        }
        int count = this.segmentCount;
        for (int segment = 0; segment < count; segment++) {
            // Each segment starts just past the previous divider and ends at the next boundary, or
            // at the full layout width for the last segment.
            float start = segment == 0 ? 0.0f : ((Number) boundaries.get(segment - 1)).floatValue() + this.dividerWidth;
            float end = segment >= boundaries.size() ? (float) getLayoutParams().width : ((Number) boundaries.get(segment)).floatValue();
            int partialIndex = this.partialSegmentIndex;
            Paint paint = this.filledPaint;
            // A segment draws full when it lies before partialSegmentIndex, or is that segment
            // with no remainder and a nonzero percentage. For 60, index 2 and remainder 10:
            // segments 0 and 1 are full, segment 2 is filled for 10/25 of its width with the rest
            // in remainderPaint, and segment 3 stays empty. For 0 nothing is filled.
            if (segment >= partialIndex && (segment != partialIndex || remainder != 0 || percentage == 0)) {
                if (segment == partialIndex && remainder != 0) {
                    float filledWidth = (((float) remainder) * (end - start)) / 25.0f;
                    canvas.drawRect(start, 0.0f, start + filledWidth, height, paint);
                    canvas.drawRect(filledWidth + start, 0.0f, end, height, this.remainderPaint);
                }
            } else {
                canvas.drawRect(start, 0.0f, end, height, paint);
            }
        }
        int dividerCount = this.segmentCount;
        // Dividers are drawn after the fills so they sit on top of them.
        for (int divider = 1; divider < dividerCount; divider++) {
            float position = ((Number) boundaries.get(divider - 1)).floatValue();
            canvas.drawRect(position, 0.0f, position + this.dividerWidth, height, this.dividerPaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RectF rect = this.bounds;
        // The outline and clip use the layout params size, while the boundaries below use
        // getWidth().
        rect.set(0.0f, 0.0f, (float) getLayoutParams().width, (float) getLayoutParams().height);
        Path path = this.clipPath;
        path.reset();
        float radius = this.cornerRadius;
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        ArrayList boundaries = this.segmentBoundaries;
        boundaries.clear();
        int count = this.segmentCount;
        if (count > 1) {
            for (int segment = 1; segment < count; segment++) {
                // Equal split of the width; a width of 400 with four segments gives 100, 200 and
                // 300.
                boundaries.add(Float.valueOf(((float) (getWidth() * segment)) / ((float) this.segmentCount)));
            }
        }
    }

    public final void setAvailabilityPercentage(int percentage) {
        int segmentIndex;
        this.availabilityPercentage = percentage;
        // Values from 26 to 50 give index 1, 51 to 75 give 2, 76 to 100 give 3, and anything else,
        // including 0, 25 and values over 100, gives 0. At 50 the index is 1 with remainder 0, so
        // segments 0 and 1 both draw full.
        if (percentage <= 25 || percentage >= 51) {
            if (51 > percentage || percentage >= 76) {
                segmentIndex = 75 > percentage || percentage >= 101 ? 0 : 3;
            } else {
                segmentIndex = 2;
            }
        } else {
            segmentIndex = 1;
        }
        this.partialSegmentIndex = segmentIndex;
        Paint remainder = this.remainderPaint;
        Paint filled = this.filledPaint;
        // 0 and values over 100 use one color for both paints; 1 to 5, and negatives, use one
        // pair, 6 to 24 another, and 25 to 100 another.
        if (percentage == 0) {
            filled.setColor(ColorResources.getColor(getContext(), 2131100457));
            remainder.setColor(ColorResources.getColor(getContext(), 2131100457));
        } else if (percentage <= 5) {
            filled.setColor(ColorResources.getColor(getContext(), 2131099730));
            remainder.setColor(ColorResources.getColor(getContext(), 2131099731));
        } else if (6 > percentage || percentage >= 25) {
            if (25 > percentage || percentage >= 101) {
                filled.setColor(ColorResources.getColor(getContext(), 2131100457));
                remainder.setColor(ColorResources.getColor(getContext(), 2131100457));
            } else {
                filled.setColor(ColorResources.getColor(getContext(), 2131100555));
                remainder.setColor(ColorResources.getColor(getContext(), 2131100553));
            }
        } else {
            filled.setColor(ColorResources.getColor(getContext(), 2131100612));
            remainder.setColor(ColorResources.getColor(getContext(), 2131100613));
        }
        // Requests a redraw so onDraw picks up the new index and colors.
        invalidate();
    }
}
