/*
 * Draws a row of rounded segments showing loyalty campaign progress. Completed campaigns use one
 * colour, the rest another, and the segment at index completedCount gets a partial overlay sized
 * by a percentage. setRewardProgressData is the entry point: it sets the three counts, rebuilds
 * segmentPaints, recomputes the segment width from the current size and requests a redraw.
 * onSizeChanged derives the segmentWidth and viewHeight that onDraw reads, and updatePaints
 * assigns a paint to each index.
 */
package com.velvalix.app.ui;

import app.presenter.AppUtilsKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velvalix.app.model.Cashback;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyRewardCompletionPartView extends View {
    /**
     * Number of leading segments drawn with filledPaint. It must not exceed totalCount, because
     * updatePaints writes segmentPaints up to this index.
     */
    public int completedCount;
    /**
     * Percentage of one segment's width that progressPaint covers at index completedCount. Values
     * from 0 to 100 stay inside that segment.
     */
    public int currentProgress;
    /**
     * Stays null until setRewardProgressData creates it with length totalCount.
     */
    public Paint[] segmentPaints;
    public int totalCount;
    public float segmentWidth;
    public float viewHeight;
    public final Paint emptyPaint;
    public final Paint filledPaint;
    public final Paint progressPaint;
    /**
     * Radius in pixels for both corner axes; it is not scaled by density.
     */
    public final float cornerRadius = 16.0f;
    public final float maxSegmentWidth;
    public final int segmentGap;

    public LoyaltyRewardCompletionPartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // The width cap (20 dp) and the gap (4 dp) are converted to pixels once, here in the
        // constructor.
        maxSegmentWidth = AppUtilsKt.dpToPx(context2, 20.0f);
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        segmentGap = AppUtilsKt.dpToPx(context3, 4.0f);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, giving smooth rounded edges.
        Paint paint = new Paint(1);
        filledPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        Paint paint2 = filledPaint;
        Intrinsics.checkNotNull(paint2);
        paint2.setColor(ContextCompat.getColor(getContext(), 2131100555));
        Paint paint3 = new Paint(1);
        progressPaint = paint3;
        paint3.setStyle(Paint.Style.FILL);
        Paint paint4 = progressPaint;
        Intrinsics.checkNotNull(paint4);
        paint4.setColor(ContextCompat.getColor(getContext(), 2131100543));
        Paint paint5 = new Paint(1);
        emptyPaint = paint5;
        paint5.setStyle(Paint.Style.FILL);
        Paint paint6 = emptyPaint;
        Intrinsics.checkNotNull(paint6);
        paint6.setColor(ContextCompat.getColor(getContext(), 2131100538));
        // Both counts are still 0 here, so neither loop in updatePaints runs and the still-null
        // segmentPaints is never touched.
        updatePaints();
    }

    /**
     * Fills indexes 0 to completedCount-1 with filledPaint and indexes from completedCount to
     * totalCount-1 with emptyPaint, so every slot gets a paint.
     */
    public final void updatePaints() {
        int i = this.completedCount;
        for (int i2 = 0; i2 < i; i2 += 1) {
            Paint[] paintArr = this.segmentPaints;
            if (paintArr != null) {
                paintArr[i2] = filledPaint;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRectPaints");
                throw null;
            }
        }
        for (int i3 = this.completedCount; i3 < this.totalCount; i3 += 1) {
            Paint[] paintArr2 = this.segmentPaints;
            if (paintArr2 != null) {
                paintArr2[i3] = emptyPaint;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRectPaints");
                throw null;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int i = this.totalCount;
        for (int i2 = 0; i2 < i; i2 += 1) {
            // Left edge of segment i2. With segmentWidth 33 and segmentGap 8, segment 2 starts at
            // 82 and ends at 115.
            float f = (this.segmentWidth + this.segmentGap) * i2 + 0.0f;
            RectF rectF = new RectF(f, 0.0f, this.segmentWidth + f, this.viewHeight);
            Paint[] paintArr = this.segmentPaints;
            if (paintArr != null) {
                Paint paint = paintArr[i2];
                Intrinsics.checkNotNull(paint);
                canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRectPaints");
                throw null;
            }
            // The overlay is drawn after the segment, so it sits on top of it. With segmentWidth
            // 33 and currentProgress 50 it covers 16.5 px. When completedCount equals totalCount,
            // no index matches and no overlay is drawn.
            if (i2 == this.completedCount) {
                float f2 = (this.segmentWidth * this.currentProgress) / 100 + f;
                RectF rectF2 = new RectF(f, 0.0f, f2, this.viewHeight);
                Paint paint2 = this.progressPaint;
                Intrinsics.checkNotNull(paint2);
                canvas.drawRoundRect(rectF2, this.cornerRadius, this.cornerRadius, paint2);
            }
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Takes both spec sizes as they are, whatever their measure mode.
        setMeasuredDimension(MeasureSpec.getSize(i), MeasureSpec.getSize(i2));
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        int i5 = this.totalCount;
        if (i5 != 0) {
            // The division is on ints. With width 200, 5 segments and gap 8: (200-32)/5 = 33, and
            // the result is the smaller of 33 and maxSegmentWidth.
            this.segmentWidth = Math.min((i - (i5 - 1) * this.segmentGap) / i5, this.maxSegmentWidth);
        } else {
            // With no segments, the width is simply the full view width.
            this.segmentWidth = i;
        }
        this.viewHeight = i2;
    }

    /**
     * segmentWidth is computed in onSizeChanged, which is applied again here with the current size
     * so that a count set after layout is drawn with a matching width.
     */
    public final void setRewardProgressData(Cashback cashback) {
        Intrinsics.checkNotNullParameter(cashback, "cashback");
        this.totalCount = cashback.getLoyaltyCampaignsCount();
        this.completedCount = cashback.getCompletedLoyaltyCampaignsCount();
        this.currentProgress = cashback.getLoyaltyCampaignsCurrentProgress();
        // A new array sized to the new totalCount is created on each call, before updatePaints
        // fills it.
        this.segmentPaints = new Paint[this.totalCount];
        updatePaints();
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }
}
