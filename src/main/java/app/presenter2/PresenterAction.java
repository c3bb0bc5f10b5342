/*
 * Runs follow-ups for the offer scan dialog of OfferDetailsFragment as RxJava Actions, chosen by
 * caseIndex. Cases 0 and 1 close the active dialog; case 1 first hides the scan button and marks
 * the offer scanned. The other cases pass a result to showResult, and the default case may then
 * ask the view to check notification permission. Each case skips its view calls when no view is
 * attached.
 */
package app.presenter2;

import android.view.View;

import app.base.BaseViewModel;
import app.databinding.ProfilePartLayoutBinding;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.functions.Action;
import app.shopping.NotificationPromptHelper;
import app.ui.ScanOfferDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import presentation.NotificationPermissionFragment;

public final class PresenterAction implements Action {
    public final int caseIndex;
    public final OfferDetailsFragment owner;

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                BaseViewModel baseViewModel = this.owner;
                // Throws if owner is null, before the view is read.
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) baseViewModel.view;
                if (scanOfferDialogFragment != null) {
                    AlertDialog dialog = scanOfferDialogFragment.getActiveDialog();
                    // With no active dialog there is nothing to dismiss, and the action still
                    // completes normally.
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BaseViewModel baseViewModel2 = this.owner;
                Intrinsics.checkNotNullParameter(baseViewModel2, "this$0");
                ScanOfferDialogFragment scanOfferDialogFragment2 = (ScanOfferDialogFragment) baseViewModel2.view;
                if (scanOfferDialogFragment2 != null) {
                    ProfilePartLayoutBinding profilePartLayoutBinding = scanOfferDialogFragment2.getBinding();
                    // The binding must exist here; a null binding throws NullPointerException
                    // before the button is hidden.
                    Intrinsics.checkNotNull(profilePartLayoutBinding);
                    View scanBarcodeButton = profilePartLayoutBinding.scanBarcodeButton;
                    Intrinsics.checkNotNullExpressionValue(scanBarcodeButton, "scanBarcodeButton");
                    // 8 hides the button and frees its space, so it is no longer shown.
                    scanBarcodeButton.setVisibility(8);
                    scanOfferDialogFragment2.setOfferScanned(true);
                    AlertDialog dialog2 = scanOfferDialogFragment2.getActiveDialog();
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                return;
            case 2:
                ScanOfferDialogFragment scanOfferDialogFragment3 = (ScanOfferDialogFragment) this.owner.view;
                if (scanOfferDialogFragment3 != null) {
                    // Case 2 sends FALSE with 2, while the default case sends TRUE with 1. Both
                    // pass TRUE as the third argument and null as the fourth.
                    scanOfferDialogFragment3.showResult(Boolean.FALSE, 2, Boolean.TRUE, null);
                    return;
                }
                return;
            default:
                OfferDetailsFragment offerDetailsFragment = this.owner;
                ScanOfferDialogFragment scanOfferDialogFragment4 = (ScanOfferDialogFragment) offerDetailsFragment.view;
                if (scanOfferDialogFragment4 != null) {
                    Boolean bool = Boolean.TRUE;
                    scanOfferDialogFragment4.showResult(bool, 1, bool, null);
                }
                NotificationPromptHelper notificationPromptHelper = offerDetailsFragment.offerRepository;
                // Runs even without a view; a missing repository throws
                // UninitializedPropertyAccessException.
                if (notificationPromptHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                // Only when the prompt for 1 has not been shown are couponId and referrer set.
                // Even then, only an attached view is asked to check the permission.
                if (!notificationPromptHelper.wasNotificationPromptShown(1)) {
                    offerDetailsFragment.couponId = 1;
                    offerDetailsFragment.referrer = "com.velvalix.android.2.reminder.list";
                    ScanOfferDialogFragment scanOfferDialogFragment5 = (ScanOfferDialogFragment) offerDetailsFragment.view;
                    if (scanOfferDialogFragment5 != null) {
                        ((NotificationPermissionFragment) scanOfferDialogFragment5).checkNotificationPermission();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public PresenterAction(OfferDetailsFragment offerDetailsFragment, int i) {
        this.caseIndex = i;
        this.owner = offerDetailsFragment;
    }
}
