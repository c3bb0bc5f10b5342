/*
 * Reports a favorite change at one list position to the OfferListPresenter's view. Kind 0 calls
 * onFavoriteResult(position, true, 101, null). Any other kind calls it with 100, then checks
 * isNotificationEnabled(1) on userRepository, and if that returns false it asks the view to check
 * notification permission.
 */
package app.presenter2;

import app.shopping.NotificationPromptHelper;
import com.velvalix.app.ui.OfferListPlainActivity;
import app.ui.IntentSource2;
import presentation.NotificationPermissionActivity;

public final class PushNotificationRunnable2 implements Ce.a_2 {
    public final OfferListPresenter presenter;
    /**
     * The list position passed back to onFavoriteResult.
     */
    public final int position;
    public final int kind;

    public PushNotificationRunnable2(OfferListPresenter offerListPresenter, int i, int kind2) {
        this.kind = kind2;
        this.presenter = offerListPresenter;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // With no view attached, kind 0 does nothing at all.
                IntentSource2 intentSource2 = (IntentSource2) this.presenter.view;
                if (intentSource2 != null) {
                    ((OfferListPlainActivity) intentSource2).onFavoriteResult(this.position, true, 101, null);
                    return;
                }
                return;
            default:
                OfferListPresenter offerListPresenter = this.presenter;
                IntentSource2 intentSource22 = (IntentSource2) offerListPresenter.view;
                // The notification check below runs even when no view is attached, because only
                // onFavoriteResult and the prompt itself need the view.
                if (intentSource22 != null) {
                    ((OfferListPlainActivity) intentSource22).onFavoriteResult(this.position, true, 100, null);
                }
                NotificationPromptHelper pushNotificationRepository = offerListPresenter.userRepository;
                if (pushNotificationRepository != null) {
                    if (!pushNotificationRepository.isNotificationEnabled(1)) {
                        // The view is read again here, and it must also be a
                        // NotificationPermissionActivity for the cast to succeed.
                        IntentSource2 intentSource23 = (IntentSource2) offerListPresenter.view;
                        if (intentSource23 != null) {
                            ((NotificationPermissionActivity) intentSource23).checkNotificationPermission();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // This is reached only when userRepository is null, after onFavoriteResult has
                // already been delivered.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                throw null;
        }
    }
}
