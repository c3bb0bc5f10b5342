/*
 * A single Function1 that plays one of three consent SDK callback roles, chosen by kind, and
 * always finishes through ConsentInitCallback. Kinds 0 and 2 receive an rc.e_2 error, log it and
 * call onFinished. Kind 1 receives the ready status and compares the settings language with the
 * app's language tag.
 */
package app.shopping;

import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import app.consent.ConsentInitCallback;
import app.shopping.CallbackAdapter;
import app.presenter.AppUtilsKt;
import app.support.y4_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsentReadyHandler extends Lambda implements Function1 {
    public final int kind;
    public final ConsentInitCallback callback;

    public ConsentReadyHandler(ConsentInitCallback callback, int kind) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((rc.e_2) obj, "it");
                d2.d_2.v(new Object[0]);
                this.callback.onFinished();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((UsercentricsReadyStatus) obj, "<anonymous parameter 0>");
                UsercentricsSettings settings = y4_2.a().e().a;
                String language = AppUtilsKt.getLanguageTag();
                // When the languages match, the caller finishes at once. Otherwise y4_2.a().c gets
                // the app language with a CallbackAdapter for success and a kind 0 handler, so a
                // failure there still calls onFinished.
                if (!Intrinsics.areEqual(settings.d, language)) {
                    y4_2.a().c(language, new CallbackAdapter(22, this.callback), new ConsentReadyHandler(this.callback, 0));
                } else {
                    this.callback.onFinished();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((rc.e_2) obj, "error");
                d2.d_2.v(new Object[0]);
                this.callback.onFinished();
                return Unit.INSTANCE;
        }
    }
}
