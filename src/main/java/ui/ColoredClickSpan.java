/*
 * Span whose click runs a stored action and which draws its text underlined in a fixed color.
 */
package ui;

import app.ui.BcspReceiptDetailsFunction;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredClickSpan extends ClickableSpan {
    public final BcspReceiptDetailsFunction action;
    public final int color;

    public ColoredClickSpan(BcspReceiptDetailsFunction action, int color) {
        this.action = action;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.action.invoke();
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The super call applies the default link style first; the color set after it replaces the
        // link color, and the underline is kept on.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(this.color);
    }
}
