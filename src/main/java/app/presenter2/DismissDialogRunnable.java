package app.presenter2;

import app.ui.ReceiptDetailsView;

import com.velvalix.app.ui.BcspReceiptDetailsActivity;

/**
 * Both kinds do the same thing: dismiss the progress dialog of the receipt details screen.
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
        switch (this.kind) {
            case 0: {
                BcspScanBarcodesPresenter presenter = this.presenter;
                ReceiptDetailsView view = (ReceiptDetailsView) presenter.view;
                // Nothing happens when no view is attached or the dialog was never created.
                if (view != null) {
                    i.y_2 dialog = ((BcspReceiptDetailsActivity) view).progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            }
            default: {
                BcspScanBarcodesPresenter presenter = this.presenter;
                ReceiptDetailsView view = (ReceiptDetailsView) presenter.view;
                if (view != null) {
                    i.y_2 dialog = ((BcspReceiptDetailsActivity) view).progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
