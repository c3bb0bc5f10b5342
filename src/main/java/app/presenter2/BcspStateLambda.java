/*
 * Handles the outcomes of a receipt-list presenter's requests, chosen by `which`. Code 0 receives
 * a Boolean remote flag, combines it with the cached user profile, stores the result and then
 * reloads the first receipt page. Every other code receives a Throwable, ends the loading state
 * and shows the error on the attached view.
 */
package app.presenter2;

import com.velvalix.app.model.UserProfile;

import app.shopping.SignInPresenter;
import app.ui.ActivityIntentProvider;
import presentation.StatefulActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BcspStateLambda extends Lambda implements Function1 {
    public final int which;
    public final BcspReceiptListPresenter presenter;

    public BcspStateLambda(BcspReceiptListPresenter bcspReceiptListPresenter, int i) {
        super(1);
        this.which = i;
        this.presenter = bcspReceiptListPresenter;
    }

    @Override // yf.Function1
    public final Object invoke(Object obj) {
        // Stays false unless the remote value is true, so a false remote value skips the receipt
        // repository and cannot reach its uninitialized check.
        boolean z = false;
        switch (this.which) {
            case 0:
                Boolean isBcspEnabled = (Boolean) obj;
                Intrinsics.checkNotNull(isBcspEnabled);
                boolean booleanValue = isBcspEnabled.booleanValue();
                BcspReceiptListPresenter bcspReceiptListPresenter = this.presenter;
                if (booleanValue) {
                    SignInPresenter signInPresenter = bcspReceiptListPresenter.receiptRepository;
                    if (signInPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                        throw null;
                    }
                    UserProfile cachedProfile = signInPresenter.getCachedProfile();
                    // With no cached profile the remote value alone decides. Remote true with no
                    // profile gives true, while a cached profile whose isBcspEnabled is false
                    // gives false.
                    if (cachedProfile != null ? cachedProfile.isBcspEnabled() : true) {
                        z = true;
                    }
                }
                // The flag is stored before the page reload is started.
                bcspReceiptListPresenter.setBcspRemoteFlag(z);
                bcspReceiptListPresenter.loadReceiptPage(true);
                return Unit.INSTANCE;
            case 1:
                Throwable it = (Throwable) obj;
                BcspReceiptListPresenter failedPresenter = this.presenter;
                // Loading is cleared even when no view is attached. The error is shown only when a
                // view is present.
                failedPresenter.setLoading(false);
                ActivityIntentProvider activityIntentProvider = (ActivityIntentProvider) failedPresenter.view;
                if (activityIntentProvider != null) {
                    ((StatefulActivity) activityIntentProvider).setStateError(it);
                }
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                BcspReceiptListPresenter erroredPresenter = this.presenter;
                erroredPresenter.setLoading(false);
                ActivityIntentProvider errorView = (ActivityIntentProvider) erroredPresenter.view;
                if (errorView != null) {
                    ((StatefulActivity) errorView).setStateError(error);
                }
                return Unit.INSTANCE;
        }
    }
}
