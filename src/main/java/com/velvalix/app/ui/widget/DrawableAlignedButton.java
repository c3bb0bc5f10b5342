/*
 * Button that keeps a left or right compound drawable centred together with its text.
 * setCompoundDrawablesWithIntrinsicBounds records the drawable's intrinsic width and its side,
 * then requests a layout. onLayout measures the upper-cased text and computes the gap that centres
 * the drawable, the spacing and the text within the button's width. It applies that gap as padding
 * on the drawable's side and reduces the compound drawable padding by the same amount.
 */
package com.velvalix.app.ui.widget;

import app.presenter.AppUtilsKt;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import alignment.DrawableAlignment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableAlignedButton extends AppCompatButton {
    /**
     * Set only by setCompoundDrawablesWithIntrinsicBounds. Until then it is null, and onLayout
     * handles null the same as NONE.
     */
    public DrawableAlignment alignment;
    public int drawableWidth;
    public final int drawablePadding;
    public final Rect textBounds;

    public DrawableAlignedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        Context viewContext = getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        // Fixed gap between drawable and text: 2 dp converted to pixels for this context's
        // density.
        this.drawablePadding = AppUtilsKt.dpToPx(viewContext, 2.0f);
        this.textBounds = new Rect();
    }

    @Override // android.widget.TextView, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // centers the drawable together with the upper-cased text via padding
        Paint paint = getPaint();
        String text = getText().toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // The width comes from the text upper-cased in the default locale, not from the text as
        // stored.
        String upperText = text.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperText, "toUpperCase(...)");
        paint.getTextBounds(upperText, 0, upperText.length(), this.textBounds);
        Intrinsics.checkNotNull(this.textBounds);
        // Example: a 24 px drawable, 4 px spacing and 60 px of text on a 200 px button give
        // contentWidth 88 and offset 56. The drawable-side padding becomes 56 and the compound
        // padding 4 - 56 = -52.
        int contentWidth = this.drawableWidth + this.drawablePadding + this.textBounds.width();
        DrawableAlignment currentAlignment = this.alignment;
        int offset;
        if (currentAlignment == DrawableAlignment.LEFT) {
            // This branch computes in doubles and then truncates, which matches the integer
            // division below. For example, 201 and 88 give 56 both ways.
            offset = (int) ((getWidth() / 2.0d) - (contentWidth / 2.0d));
            setCompoundDrawablePadding(this.drawablePadding - offset);
        } else {
            offset = (getWidth() - contentWidth) / 2;
            setCompoundDrawablePadding(this.drawablePadding - offset);
        }
        DrawableAlignment paddingAlignment = this.alignment;
        if (paddingAlignment == DrawableAlignment.LEFT) {
            setPadding(offset, 0, 0, 0);
        } else if (paddingAlignment == DrawableAlignment.RIGHT) {
            setPadding(0, 0, offset, 0);
        } else {
            setPadding(0, 0, 0, 0);
        }
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // If drawables are given on both sides, the left one takes priority.
        if (left != null) {
            this.drawableWidth = left.getIntrinsicWidth();
            this.alignment = DrawableAlignment.LEFT;
        } else if (right != null) {
            this.drawableWidth = right.getIntrinsicWidth();
            this.alignment = DrawableAlignment.RIGHT;
        } else {
            this.alignment = DrawableAlignment.NONE;
        }
        // Triggers a relayout so onLayout recomputes the padding for the new drawable.
        requestLayout();
    }
}
