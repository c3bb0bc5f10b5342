/*
 * Renders an HTML string into a TextView and routes every link tap to a callback instead of
 * letting the system open the URL. Html.fromHtml produces URLSpans. Each URLSpan is swapped for a
 * ClickableSpan over the same range that forwards its URL to the OnLinkClick listener.
 */
package com.velvalix.app.ui.helper;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class TextCustomLinkHelper
{
    public interface OnLinkClick
    {
        void onUrlClicked(String url);
    }

    /**
     * Copies the original span's start, end and flags so that the replacement covers the same text
     * with the same span behaviour. The new span is set before the old one is removed.
     */
    private static void replaceUrlSpan(SpannableStringBuilder strBuilder, final URLSpan urlSpan, final OnLinkClick listener)
    {
        int start = strBuilder.getSpanStart(urlSpan);
        int end   = strBuilder.getSpanEnd(urlSpan);
        int flags = strBuilder.getSpanFlags(urlSpan);

        ClickableSpan clickSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View v)
            {
                String url = urlSpan.getURL();
                // Taps are ignored when no listener was given or the span has an empty URL.
                if(listener != null && !TextUtils.isEmpty(url))
                    listener.onUrlClicked(url);
            }
        };

        strBuilder.setSpan(clickSpan, start, end, flags);
        strBuilder.removeSpan(urlSpan);
    }

    public static void setHtmlWithLinks(TextView textView, String html, OnLinkClick listener)
    {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // The spans are collected into an array first, so replacing them inside the loop does not
        // disturb the iteration.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span: urls) replaceUrlSpan(strBuilder, span, listener);
        textView.setText(strBuilder);
        // LinkMovementMethod is what makes the ClickableSpans react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
