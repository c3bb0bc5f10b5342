// Stands for the Usercentrics SDK's step run once TCF is loaded (the SDK is not served): goes on through the CCPA step.
package app.consent2;

import ccpa.CcpaHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredConsentAction implements Function0 {
    public final Object viewState;
    public final CcpaHandler handler;
    public final String language;
    public final Function0 next;
    public final Function1 onError;
    public final int kind;

    public DeferredConsentAction(Object viewState, CcpaHandler handler, String language, Function0 next, Function1 onError, int kind) {
        this.viewState = viewState;
        this.handler = handler;
        this.language = language;
        this.next = next;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        handler.proceed(language, next, onError);
        return kotlin.Unit.INSTANCE;
    }
}
