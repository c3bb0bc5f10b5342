/*
 * Character style that turns off underlining for any text it covers and leaves every other paint
 * setting unchanged.
 */
package app.ui.helpers;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoUnderlineStyle extends CharacterStyle {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setUnderlineText(false);
    }
}
