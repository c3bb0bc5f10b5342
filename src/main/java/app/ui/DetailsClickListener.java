/*
 * Click handler for the consent fragment that forwards taps to the fragment's
 * OnboardingConsentHandler presenter, with kind choosing the action. Kind 0 accepts all consents
 * and completes onboarding in one presenter call. Every other kind re-initializes the presenter's
 * user consent repository and passes it a ReloadCallback of kind 1 built around the same
 * presenter.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.presenter2.OnboardingConsentHandler;
import app.presenter2.ReloadCallback;
import presentation.BaseFragment2;

public final class DetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final UsercentricsConsentFragment owner;

    public DetailsClickListener(UsercentricsConsentFragment usercentricsConsentFragment, int kind) {
        this.kind = kind;
        this.owner = usercentricsConsentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UsercentricsConsentFragment baseFragment2 = this.owner;
                // A null owner fails here, before the presenter is read.
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                ((OnboardingConsentHandler) baseFragment2.presenterDelegate.getPresenter()).acceptAllAndComplete();
                break;
            default:
                UsercentricsConsentFragment baseFragment22 = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment22, "this$0");
                OnboardingConsentHandler onboardingConsentHandler = (OnboardingConsentHandler) baseFragment22.presenterDelegate.getPresenter();
                onboardingConsentHandler.getUserConsentRepository().initialize(new ReloadCallback(onboardingConsentHandler, 1));
                break;
        }
    }
}
