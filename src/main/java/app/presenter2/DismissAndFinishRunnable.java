/*
 * Closes the product scan screen and records the upload. run dismisses the activity's attachment
 * dialog if one exists, finishes the activity, and then asks the presenter to send its upload
 * tracking. Both index values take identical steps, so the index does not change what run does.
 */
package app.presenter2;

import app.ui.IntentProvider5;
import com.velvalix.app.ui.ProductScanActivity;

public final class DismissAndFinishRunnable implements Ce.a_2 {
    /**
     * Only separates case 0 from the default branch, and their bodies match.
     */
    public final int index;
    public final ProductPhotosPresenter presenter;

    public DismissAndFinishRunnable(ProductPhotosPresenter productScanPresenter, int i) {
        this.index = i;
        this.presenter = productScanPresenter;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ProductPhotosPresenter productScanPresenter = this.presenter;
                IntentProvider5 intentProvider5 = (IntentProvider5) productScanPresenter.view;
                if (intentProvider5 != null) {
                    ProductScanActivity productScanActivity = (ProductScanActivity) intentProvider5;
                    R1.k alertDialog = productScanActivity.attachmentDialog;
                    // The dialog may never have been created, so it is dismissed only when
                    // present, before the activity finishes.
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    productScanActivity.finish();
                }
                // Runs even when the presenter holds no view, so tracking is sent whether or not a
                // screen was closed.
                productScanPresenter.sendUploadTracking();
                return;
            default:
                ProductPhotosPresenter productScanPresenter2 = this.presenter;
                IntentProvider5 intentProvider52 = (IntentProvider5) productScanPresenter2.view;
                if (intentProvider52 != null) {
                    ProductScanActivity productScanActivity2 = (ProductScanActivity) intentProvider52;
                    R1.k alertDialog2 = productScanActivity2.attachmentDialog;
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                    productScanActivity2.finish();
                }
                productScanPresenter2.sendUploadTracking();
                return;
        }
    }
}
