/*
 * Closes the dialog held by the receipt details screen for a BcspScanBarcodesPresenter. The view
 * is read when run executes, not when the runnable is built, so it acts on whatever view is
 * attached at that moment.
 */
package app.presenter2;

import app.ui.BcspReceiptDetailsView;

import com.velvalix.app.ui.BcspReceiptDetailsActivity;

/**
 * Both kinds do the same thing: dismiss the dialog that the receipt details screen shows.
 */
public final class DismissDialogRunnable implements Ce.a_2 {
    public final int kind;
    public final BcspScanBarcodesPresenter presenter;

    public DismissDialogRunnable(BcspScanBarcodesPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The kind only picks which case runs, and every value lands in one of them.
        switch (this.kind) {
            case 0: {
                BcspScanBarcodesPresenter presenter = this.presenter;
                BcspReceiptDetailsView view = (BcspReceiptDetailsView) presenter.view;
                if (view != null) {
                    // The view must be a BcspReceiptDetailsActivity, or the cast throws. A dialog
                    // that is null, never shown or already cleared, is skipped.
                    androidx.appcompat.app.AlertDialog dialog = ((BcspReceiptDetailsActivity) view).adapterHolder;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            }
            default: {
                BcspScanBarcodesPresenter presenter = this.presenter;
                BcspReceiptDetailsView view = (BcspReceiptDetailsView) presenter.view;
                if (view != null) {
                    androidx.appcompat.app.AlertDialog dialog = ((BcspReceiptDetailsActivity) view).adapterHolder;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
