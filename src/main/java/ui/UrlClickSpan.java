package ui;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import yf.l_2;

import zf.m_2;

public final class UrlClickSpan extends ClickableSpan {
    public final URLSpan urlSpan;
    public final m_2 listener;

    public UrlClickSpan(URLSpan urlSpan, l_2 listener) {
        this.urlSpan = urlSpan;
        this.listener = (m_2) listener;
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        String url = this.urlSpan.getURL();
        // A null or empty URL is ignored and the listener is not called.
        if (!TextUtils.isEmpty(url)) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
            ((l_2) this.listener).invoke(url);
        }
    }
}
