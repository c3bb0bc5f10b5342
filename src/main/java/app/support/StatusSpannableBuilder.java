/*
 * Builds a styled two-part text: the caller's label, the separator ": \n", and a resource string.
 * The label up to its colon gets one color and typeface, the part from the newline to the end gets
 * another, and an AbsoluteSizeSpan sized from 14sp is set on each range.
 */
package app.support;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import app.holder.AppTrackingEvents;
import spans.CustomTypefaceSpan;

public abstract class StatusSpannableBuilder {
    public static final SpannableString buildStatusText(Context context, String str) {
        int separatorIndex;
        String text = AppTrackingEvents.concat(str, ": \n").append(context.getString(2132018227)).toString();
        // When separatorIndex marks the colon of ": \n", take the label "Open", giving the text
        // "Open: \nX". Here separatorIndex is 4, the label spans cover 0 up to 5 ("Open:"), the
        // value spans cover 6 to the end ("\nX"), and the space at 5 gets no span.
        separatorIndex = Hf.k.x(text, ": \n", 0, false, 6);
        int labelEnd = separatorIndex + 1;
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 14 is converted to pixels using the display's
        // scaled density.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) TypedValue.applyDimension(2, 14.0f, context.getResources().getDisplayMetrics()));
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, 2131100543)), 0, labelEnd, 0);
        Typeface labelTypeface = j0.n_2.a(2131296259, context);
        // checkNotNull throws if the font resource cannot be loaded, rather than applying a null
        // typeface.
        kotlin.jvm.internal.Intrinsics.checkNotNull(labelTypeface);
        spannableString.setSpan(new CustomTypefaceSpan(1, labelTypeface), 0, labelEnd, 0);
        spannableString.setSpan(absoluteSizeSpan, 0, labelEnd, 0);
        spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, 2131100576)), separatorIndex + 2, text.length(), 0);
        Typeface valueTypeface = j0.n_2.a(2131296258, context);
        kotlin.jvm.internal.Intrinsics.checkNotNull(valueTypeface);
        spannableString.setSpan(new CustomTypefaceSpan(1, valueTypeface), separatorIndex + 2, text.length(), 0);
        spannableString.setSpan(absoluteSizeSpan, separatorIndex + 2, text.length(), 0);
        return spannableString;
    }
}
