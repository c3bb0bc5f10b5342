/*
 * Extends ec.f_2's builder step so that it also registers messageExtras under the name
 * getMessageExtras.
 */
package app.inapp;

import android.webkit.WebView;

public class MessageExtrasBridge extends ec.f_2 {
    public final Lb.d_2 messageExtras;

    public MessageExtrasBridge(L1.j holder, Lb.d_2 messageExtras) {
        super(holder);
        this.messageExtras = messageExtras;
    }

    @Override
    public final E.W_2 b(E.W_2 builder,
            WebView webView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
        // The superclass step runs first; the extra entry then goes into that same builder, which
        // is returned.
        super.b(builder, webView);
        builder.a("getMessageExtras", messageExtras);
        return builder;
    }
}
