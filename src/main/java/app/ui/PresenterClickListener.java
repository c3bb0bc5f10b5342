package app.ui;

import android.view.View;

import presentation.BasePresenterFragment;
import app.presenter2.OnboardingConsentHandler;
import app.presenter2.ReloadCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 accepts consent. Other modes reload the consent store, with a callback back to the
 * presenter.
 */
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
                BasePresenterFragment fragment = this.presenter;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((OnboardingConsentHandler) fragment.presenterDelegate.getPresenter()).onAcceptClicked();
                return;
            }
            default: {
                BasePresenterFragment fragment = this.presenter;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OnboardingConsentHandler handler = (OnboardingConsentHandler) fragment.presenterDelegate.getPresenter();
                handler.getConsentStore().load(new ReloadCallback(handler, 1));
                return;
            }
        }
    }
}
