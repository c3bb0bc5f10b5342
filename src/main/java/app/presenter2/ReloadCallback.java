/*
 * Runs one of two consent actions when triggered, chosen by kind. Kind 0 reloads consent on the
 * OnboardingConsentHandler. Any other kind marks timing as pending and runs a ConsentStatusHandler
 * (variant 4) through Navigator.runWithProgressDialog for the handler's view.
 */
package app.presenter2;

import app.callbacks.ActionListener;
import app.navigation.Navigator;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadCallback implements ActionListener, app.consent.ConsentInitCallback {
    public final OnboardingConsentHandler owner;
    public final int kind;

    public ReloadCallback(OnboardingConsentHandler handler, int kind) {
        this.kind = kind;
        this.owner = handler;
    }

    @Override
    public final void onAction() {
        if (this.kind == 0) {
            OnboardingConsentHandler handler = this.owner;
            Intrinsics.checkNotNullParameter(handler, "this$0");
            handler.loadConsent();
            return;
        }

        OnboardingConsentHandler handler = this.owner;
        Intrinsics.checkNotNullParameter(handler, "this$0");

        handler.isTimingPending = true;

        Navigator navigator = handler.navigator;
        Object view = handler.view;

        ConsentStatusHandler callback = new ConsentStatusHandler(handler, 4);
        // getClass() throws if handler.navigator is null, even though the call below is static.
        navigator.getClass();

        Navigator.runWithProgressDialog(callback, view);
    }
}
