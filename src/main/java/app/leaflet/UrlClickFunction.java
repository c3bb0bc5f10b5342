/*
 * One-argument function that forwards string callbacks to handlers held by a UserHistoryAdapter,
 * chosen by kind. Kind 0 passes the URL to emptyBinding's onClick. Every other kind ignores the
 * string's content and calls footerBinding's run. Each path returns Unit and does nothing further
 * when its handler is null.
 */
package app.leaflet;

import app.ui.UserHistoryClickHandler;

public final class UrlClickFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final UserHistoryAdapter adapter;

    public UrlClickFunction(UserHistoryAdapter userHistoryAdapter, int i) {
        super(1);
        this.kind = i;
        this.adapter = userHistoryAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null url throws here before any handler is reached; the other kinds check
                // their argument in the same way.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
                d2.d_2 logger = ch.a_2.a;
                // the message is built but not handed to the logger
                "Execute url: ".concat(str);
                Object[] args = new Object[0];
                logger.getClass();
                d2.d_2.c(args);
                UserHistoryClickHandler userHistoryClickHandler = this.adapter.emptyBinding;
                if (userHistoryClickHandler != null) {
                    userHistoryClickHandler.onClick(str);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // The argument is only cast and null-checked, so an argument that is not a String
                // throws ClassCastException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
                UserHistoryClickHandler userHistoryClickHandler2 = this.adapter.footerBinding;
                if (userHistoryClickHandler2 != null) {
                    userHistoryClickHandler2.run();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
                UserHistoryClickHandler userHistoryClickHandler3 = this.adapter.footerBinding;
                if (userHistoryClickHandler3 != null) {
                    userHistoryClickHandler3.run();
                }
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 runs the same footerBinding call as kinds 1 and 2.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
                UserHistoryClickHandler userHistoryClickHandler4 = this.adapter.footerBinding;
                if (userHistoryClickHandler4 != null) {
                    userHistoryClickHandler4.run();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
