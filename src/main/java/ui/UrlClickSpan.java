/*
 * Span that passes its URL to a listener on click.
 */
package ui;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UrlClickSpan extends ClickableSpan {
    public final URLSpan urlSpan;
    public final Lambda listener;

    public UrlClickSpan(URLSpan urlSpan, Function1 listener) {
        this.urlSpan = urlSpan;
        // The cast requires a Kotlin Lambda instance, failing at construction otherwise.
        this.listener = (Lambda) listener;
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        String url = this.urlSpan.getURL();
        // A null or empty URL makes the click do nothing.
        if (!TextUtils.isEmpty(url)) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
            ((Function1) this.listener).invoke(url);
        }
    }
}
