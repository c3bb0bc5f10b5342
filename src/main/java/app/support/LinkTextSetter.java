/*
 * Parses the HTML in legacy mode, then swaps each URLSpan for a ClickableSpan over the same range
 * with the same flags. The text looks as before, but a tap passes that span's URL to the callback
 * instead of opening it.
 */
package app.support;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.functions.Function1;

/**
 * Shows HTML text with its links made tappable: a tap hands the link's URL to the given callback
 * instead of opening it.
 */
public final class LinkTextSetter {
    public static void setLinkText(TextView textView, String html, final Function1 onLinkClick) {
        Spannable parsed = (Spannable) HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(parsed);
        // getSpans is read once into an array before the loop, so removing and adding spans inside
        // the loop does not change which spans are visited.
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            // The URLSpan is removed before its replacement is set. Left in place, a tap could
            // reach it and open the URL itself.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onLinkClick.invoke(span.getURL());
                }
            }, start, end, flags);
        }
        textView.setText(text);
        // Without a movement method the TextView does not pass touches to its clickable spans, so
        // no tap would reach the callback.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same as setLinkText.
     */
    public static void set(TextView textView, String html, Function1 onLinkClick) {
        setLinkText(textView, html, onLinkClick);
    }
}
