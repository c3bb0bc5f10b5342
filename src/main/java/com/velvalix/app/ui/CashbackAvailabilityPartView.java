/*
 * Draws four filled dots in a row whose colours show an availability percentage. init builds one
 * paint per colour, updateDotColors points each dot slot at one of them, onSizeChanged derives the
 * dot size and spacing from the view's size, and onDraw paints the slots.
 * setAvailabilityPercentage recomputes the colours and asks for a redraw.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velvalix.android.R;

public class CashbackAvailabilityPartView extends View {

    private float dotSize;

    private float dotSpacing;

    private float centerY;

    /**
     * One paint per dot, left to right, filled only by updateDotColors.
     */
    private Paint[] dotPaints = new Paint[4];

    private Paint greyPaint, greenPaint, orangePaint, redPaint;

    /**
     * Starts at 100, so all four dots are green until a value is set.
     */
    private int availabilityPercentage = 100;

    public CashbackAvailabilityPartView(Context context) {
        super(context);
        init();
    }

    public CashbackAvailabilityPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CashbackAvailabilityPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        greyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greyPaint.setStyle(Paint.Style.FILL);
        greyPaint.setColor(getResources().getColor(R.color.mg_grey_04));
        greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenPaint.setStyle(Paint.Style.FILL);
        greenPaint.setColor(getResources().getColor(R.color.mg_green_01));
        orangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        orangePaint.setStyle(Paint.Style.FILL);
        orangePaint.setColor(getResources().getColor(R.color.mg_orange_01));
        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(getResources().getColor(R.color.mg_red_02));

        updateDotColors();
    }

    /**
     * Below 0 all dots are grey; 0 to 25 lights one red; 26 to 50 two orange; 51 to 75 three
     * green; above 75, including values past 100, all four green. For example, 60 gives green,
     * green, green, grey.
     */
    private void updateDotColors() {
        if (availabilityPercentage < 0) {
            dotPaints[0] = greyPaint;
            dotPaints[1] = greyPaint;
            dotPaints[2] = greyPaint;
            dotPaints[3] = greyPaint;
        } else if (availabilityPercentage <= 25) {
            dotPaints[0] = redPaint;
            dotPaints[1] = greyPaint;
            dotPaints[2] = greyPaint;
            dotPaints[3] = greyPaint;
        } else if (availabilityPercentage > 25 && availabilityPercentage <= 50) {
            dotPaints[0] = orangePaint;
            dotPaints[1] = orangePaint;
            dotPaints[2] = greyPaint;
            dotPaints[3] = greyPaint;
        } else if (availabilityPercentage > 50 && availabilityPercentage <= 75) {
            dotPaints[0] = greenPaint;
            dotPaints[1] = greenPaint;
            dotPaints[2] = greenPaint;
            dotPaints[3] = greyPaint;
        } else {
            dotPaints[0] = greenPaint;
            dotPaints[1] = greenPaint;
            dotPaints[2] = greenPaint;
            dotPaints[3] = greenPaint;
        }
    }

    public int getAvailabilityPercentage() {
        return this.availabilityPercentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            // Each circle's centre is one radius in from the left plus i spacings, so the last
            // dot's right edge lands on the view's width.
            canvas.drawCircle(dotSize / 2 + dotSpacing * i, centerY, dotSize / 2, dotPaints[i]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's mode is ignored, so the view takes whatever size each spec carries, including
        // an at-most limit.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For w=100 and h=26: centerY=13, dotSize=20, spacing=(100-20)/3≈26.67, so centres fall at
        // 10, 36.67, 63.33 and 90.
        centerY = h / 2f;
        dotSize = h / 1.3f;
        dotSpacing = (w - dotSize) / 3;
    }

    public void setAvailabilityPercentage(int percentage) {
        this.availabilityPercentage = percentage;
        updateDotColors();
        // Changing the colours alone would not repaint; invalidate schedules onDraw.
        invalidate();
    }
}
