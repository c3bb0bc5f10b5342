/*
 * Image span that draws its drawable aligned to the line's bottom and raised by half the font
 * descent, replacing ImageSpan's default placement.
 */
package app.ui.helpers;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class VerticallyCenteredImageSpan extends ImageSpan {
    public VerticallyCenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Saving and restoring the canvas keeps the translation from shifting text drawn
        // afterwards.
        canvas.save();
        Drawable mDrawable = getDrawable();
        Rect mDrawableBounds = mDrawable.getBounds();
        // With bottom 100, a drawable bounds bottom of 40 and a descent of 8, the drawable is
        // translated to y 100 − 40 − 4 = 56.
        canvas.translate(x, (float)(bottom - mDrawableBounds.bottom - paint.getFontMetricsInt().descent / 2));
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
