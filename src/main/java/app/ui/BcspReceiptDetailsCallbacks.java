/*
 * Routes three kinds of callbacks from the receipt details screen to its scan-barcodes presenter:
 * activity results, a result bundle handled by f, and taps on a product line. Each instance holds
 * the activity and a kind number chosen at construction. onActivityResult and accept switch on
 * that number, while f ignores it. A successful activity result is passed to a BcspScanResultTask
 * posted on the root view. A tapped line opens either the receipt image page or the scanner
 * through the presenter's navigator, and the line's index is recorded on the presenter.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.listener.Consumer;
import app.navigation.Navigator;
import app.presenter2.BcspScanBarcodesPresenter;
import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.ui.BcspReceiptDetailsActivity;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BcspReceiptDetailsCallbacks implements androidx.fragment.app.i0_2, ActivityResultCallback, Consumer {
    /**
     * Selects the branch: onActivityResult treats 1 apart from every other value, and accept
     * treats 3 apart from every other value; f does not read it.
     */
    public final int kind;
    public final BcspReceiptDetailsActivity activity;

    public BcspReceiptDetailsCallbacks(BcspReceiptDetailsActivity bcspReceiptDetailsActivity, int i10) {
        this.kind = i10;
        this.activity = bcspReceiptDetailsActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        BcspReceiptDetailsActivity bcspReceiptDetailsActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.kind) {
            case 1:
                int i10 = BcspReceiptDetailsActivity.defaultState;
                Intrinsics.checkNotNullParameter(bcspReceiptDetailsActivity, "this$0");
                // Result code -1 is Activity.RESULT_OK; cancelled or other results are dropped
                // without posting anything.
                if (activityResult.getResultCode() == -1) {
                    // The result is processed 50 ms later from the root view's message queue
                    // rather than inside this callback; the task gets flag 1 here and flag 0 in
                    // the default branch.
                    bcspReceiptDetailsActivity.rootView.postDelayed(new BcspScanResultTask(bcspReceiptDetailsActivity, activityResult, 1), 50L);
                    break;
                }
                break;
            default:
                int i11 = BcspReceiptDetailsActivity.defaultState;
                Intrinsics.checkNotNullParameter(bcspReceiptDetailsActivity, "this$0");
                if (activityResult.getResultCode() == -1) {
                    bcspReceiptDetailsActivity.rootView.postDelayed(new BcspScanResultTask(bcspReceiptDetailsActivity, activityResult, 0), 50L);
                    break;
                }
                break;
        }
    }

    @Override // androidx.fragment.app.i0_2
    public void f(Bundle bundle, String str) {
        int i10 = BcspReceiptDetailsActivity.defaultState;
        BcspReceiptDetailsActivity bcspReceiptDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(bcspReceiptDetailsActivity, "this$0");
        // Only a bundle whose rdc_result_key is true finishes the screen; a missing key reads as
        // false, so nothing happens. Finishing goes through the presenter's view and is skipped
        // when the presenter currently has none.
        if (bundle.getBoolean("rdc_result_key")) {
            BcspScanBarcodesPresenter bcspScanBarcodesPresenter = (BcspScanBarcodesPresenter) bcspReceiptDetailsActivity.presenterHolder.getPresenter();
            BcspReceiptDetailsView detailsView = (BcspReceiptDetailsView) bcspScanBarcodesPresenter.view;
            if (detailsView != null) {
                detailsView.finish();
            }
        }
    }

    @Override // app.listener.Consumer
    public void accept(Object obj) {
        // Anything other than a BcspProductLine fails the cast with ClassCastException; a null
        // line passes the cast but is rejected by checkNotNull in both branches.
        BcspProductLine bcspProductLine = (BcspProductLine) obj;
        switch (this.kind) {
            case 3: {
                BcspReceiptDetailsActivity bcspReceiptDetailsActivity = this.activity;
                Intrinsics.checkNotNullParameter(bcspReceiptDetailsActivity, "this$0");
                BcspScanBarcodesPresenter bcspScanBarcodesPresenter = (BcspScanBarcodesPresenter) bcspReceiptDetailsActivity.presenterHolder.getPresenter();
                Intrinsics.checkNotNull(bcspProductLine);
                bcspScanBarcodesPresenter.getClass();
                // Kind 3 opens the receipt image page for the line and passes imageLauncher as the
                // result launcher. With no current receipt nothing is opened and the line index is
                // left unchanged.
                f.b_2 imageResultLauncher = bcspReceiptDetailsActivity.imageLauncher;
                Intrinsics.checkNotNullParameter(imageResultLauncher, "imageResultLauncher");
                BcspReceipt receipt = bcspScanBarcodesPresenter.getReceipt();
                if (receipt != null) {
                    Navigator navigationManager = bcspScanBarcodesPresenter.navigator;
                    Intrinsics.checkNotNullExpressionValue(navigationManager, "mNavigationManager");
                    Navigator.openBcspReceiptImage(navigationManager, bcspScanBarcodesPresenter.view, receipt, bcspProductLine, false, true, imageResultLauncher, 8);
                    List<BcspProductLine> products = receipt.getProducts();
                    // lineIndex becomes -1 when the line is not in the list, and null
                    // when the receipt has no product list.
                    bcspScanBarcodesPresenter.setLineIndex(products != null ? Integer.valueOf(products.indexOf(bcspProductLine)) : null);
                }
                break;
            }
            default: {
                BcspReceiptDetailsActivity bcspReceiptDetailsActivity = this.activity;
                Intrinsics.checkNotNullParameter(bcspReceiptDetailsActivity, "this$0");
                BcspScanBarcodesPresenter bcspScanBarcodesPresenter = (BcspScanBarcodesPresenter) bcspReceiptDetailsActivity.presenterHolder.getPresenter();
                Intrinsics.checkNotNull(bcspProductLine);
                bcspScanBarcodesPresenter.getClass();
                // Other kinds open the scanner for the line with receiptLauncher as the result
                // launcher and, unlike kind 3, open it even when the presenter has no receipt.
                ActivityResultLauncher barcodeResultLauncher = bcspReceiptDetailsActivity.receiptLauncher;
                Intrinsics.checkNotNullParameter(barcodeResultLauncher, "barcodeResultLauncher");
                Navigator navigationManager = bcspScanBarcodesPresenter.navigator;
                BcspReceiptDetailsView detailsView = (BcspReceiptDetailsView) bcspScanBarcodesPresenter.view;
                BcspReceipt receipt = bcspScanBarcodesPresenter.getReceipt();
                Intrinsics.checkNotNull(navigationManager);
                Navigator.openBcspScanner(navigationManager, detailsView, bcspProductLine, receipt, "Bcsp scan barcodes page", null, null, f.b_2.of(barcodeResultLauncher), false, 176);
                // The receipt is fetched again after navigation rather than reusing receipt, and
                // the lookup relies on List.indexOf with equals; for a product list [A, B, C] and
                // a tapped line equal to B, setLineIndex receives 1.
                BcspReceipt currentReceipt = bcspScanBarcodesPresenter.getReceipt();
                List<BcspProductLine> products;
                Integer index;
                if (currentReceipt != null && (products = currentReceipt.getProducts()) != null) {
                    index = products.indexOf(bcspProductLine);
                } else {
                    index = null;
                }
                bcspScanBarcodesPresenter.setLineIndex(index);
                break;
            }
        }
    }
}
