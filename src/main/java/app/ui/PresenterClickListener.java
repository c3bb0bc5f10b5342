/*
 * Click listener for UcConsentFragment that forwards taps to the fragment's
 * OnboardingConsentHandler presenter. Mode 0 calls acceptAllAndComplete(). Any other mode asks the
 * handler's user consent repository to initialize and passes a ReloadCallback in mode 1 bound to
 * the same handler. The presenter is looked up at click time rather than stored, so each tap uses
 * the presenter current at that moment.
 */
package app.ui;

import android.view.View;

import app.presenter2.OnboardingConsentHandler;
import app.presenter2.ReloadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterClickListener implements View.OnClickListener {
    public final int mode;
    public final UcConsentFragment presenter;

    public PresenterClickListener(UcConsentFragment ucConsentFragment, int mode) {
        this.mode = mode;
        this.presenter = ucConsentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                UcConsentFragment fragment = this.presenter;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((OnboardingConsentHandler) fragment.presenterDelegate.getPresenter()).acceptAllAndComplete();
                return;
            }
            default: {
                UcConsentFragment fragment = this.presenter;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OnboardingConsentHandler handler = (OnboardingConsentHandler) fragment.presenterDelegate.getPresenter();
                handler.getUserConsentRepository().initialize(new ReloadCallback(handler, 1));
                return;
            }
        }
    }
}
