/*
 * A completion action for a scanner presenter. When the presenter's view is attached, it dismisses
 * the activity's stored dialog and finishes the activity. The mode chosen at construction selects
 * a branch, and both branches run the same steps.
 */
package app.presenter2;

import app.ui.ActivityResultHost;

import com.velvalix.app.ui.BcspScannerActivity;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerDismissRunnable implements Action {
    /**
     * Only 0 has its own case; every other value takes the default branch.
     */
    public final int mode;
    public final BcspScannerPresenter owner;

    public ScannerDismissRunnable(BcspScannerPresenter bcspScannerPresenter, int i) {
        this.mode = i;
        this.owner = bcspScannerPresenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BcspScannerPresenter presenter = this.owner;
                // The owner must be non-null; a null throws before the view is read.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                ActivityResultHost activityResultHost = (ActivityResultHost) presenter.view;
                // With no view attached, nothing happens; a view that is not a BcspScannerActivity
                // fails at the cast.
                if (activityResultHost != null) {
                    BcspScannerActivity bcspScannerActivity = (BcspScannerActivity) activityResultHost;
                    AlertDialog dialog = bcspScannerActivity.sessionState;
                    // Dismissing before finish keeps the dialog from staying attached to a
                    // finishing activity; a null dialog is skipped.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    bcspScannerActivity.finish();
                }
                return;
            default:
                BcspScannerPresenter presenter2 = this.owner;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                ActivityResultHost activityResultHost2 = (ActivityResultHost) presenter2.view;
                if (activityResultHost2 != null) {
                    BcspScannerActivity bcspScannerActivity2 = (BcspScannerActivity) activityResultHost2;
                    AlertDialog dialog2 = bcspScannerActivity2.sessionState;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    bcspScannerActivity2.finish();
                }
                return;
        }
    }
}
