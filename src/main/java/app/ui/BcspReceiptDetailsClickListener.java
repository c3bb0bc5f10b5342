/*
 * Sends clicks on a receipt image screen to one of four behaviours, chosen by the action code
 * fixed at construction, so one class serves several buttons. Each branch gets the activity's
 * presenter from its presenter holder and acts through it. The four behaviours are: finish the
 * view, save the image, open the scanner with the activity's result launcher, or return a
 * no-barcode result and finish.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import mvp.PresenterHolder;
import app.navigation.Navigator;
import app.presenter2.BcspReceiptImagePresenter;
import app.support.PermissionDialogs;

import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.ui.BcspReceiptDetailsImageViewActivity;

public final class BcspReceiptDetailsClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Codes 0, 1 and 2 have their own cases, and every other value
     * takes the default branch.
     */
    public final int action;
    public final BcspReceiptDetailsImageViewActivity activity;

    public BcspReceiptDetailsClickListener(BcspReceiptDetailsImageViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string;
        int action = this.action;
        BcspReceiptDetailsImageViewActivity this$0 = this.activity;
        switch (action) {
            case 0: {
                int defaultState = BcspReceiptDetailsImageViewActivity.defaultState;
                // The presenter's view can be null, and then this click does nothing.
                ActivityResultView resultView = (ActivityResultView) ((BcspReceiptImagePresenter) this$0.presenterHolder.getPresenter()).view;
                if (resultView != null) {
                    resultView.finish();
                }
                return;
            }
            case 1: {
                int defaultState = BcspReceiptDetailsImageViewActivity.defaultState;
                PresenterHolder presenterHolder = this$0.presenterHolder;
                // On API level 29 and above the image is saved with no further check. Below that
                // it is saved only when h0.i_2.b returns 0 for the write-storage permission;
                // otherwise a permission dialog is shown.
                if (Build.VERSION.SDK_INT >= 29) {
                    ((BcspReceiptImagePresenter) presenterHolder.getPresenter()).saveImage();
                } else if (h0.i_2.b(this$0, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    ((BcspReceiptImagePresenter) presenterHolder.getPresenter()).saveImage();
                } else {
                    string = this$0.getString(2132017263);
                    String string2 = this$0.getString(2132017262);
                    // The dialog is built from four resource strings plus the permission name, and
                    // is shown on the activity's support fragment manager under a fixed tag.
                    PermissionDialogs.create(string, string2, this$0.getString(2132017261), this$0.getString(2132017261), "android.permission.WRITE_EXTERNAL_STORAGE").show(this$0.getSupportFragmentManager(), "ReceiptDetailsImageViewActivity");
                    // The answer is received under the permissions_request_key result key by a
                    // BcspReceiptImageCallbacks bound to this activity, and it is tied to the
                    // activity's lifecycle.
                    this$0.getSupportFragmentManager().setFragmentResultListener("permissions_request_key", this$0, new BcspReceiptImageCallbacks(this$0));
                }
                return;
            }
            case 2: {
                int defaultState = BcspReceiptDetailsImageViewActivity.defaultState;
                BcspReceiptImagePresenter bcspReceiptImagePresenter = (BcspReceiptImagePresenter) this$0.presenterHolder.getPresenter();
                bcspReceiptImagePresenter.getClass();
                f.b_2 barcodeResultLauncher = this$0.resultLauncher;
                Navigator navigator = bcspReceiptImagePresenter.navigator;
                ActivityResultView activityResultView = (ActivityResultView) bcspReceiptImagePresenter.view;
                BcspProductLine bcspProductLine = bcspReceiptImagePresenter.productLine;
                BcspReceipt bcspReceipt = bcspReceiptImagePresenter.receipt;
                // Opens the scanner with the presenter's product line and receipt and the source
                // label for this page. The activity's result launcher is passed along so the
                // scanner's result can be delivered through it.
                Navigator.openBcspScanner(navigator, activityResultView, bcspProductLine, bcspReceipt, "Bcsp image page", null, null, barcodeResultLauncher, false, 176);
                return;
            }
            default: {
                int defaultState = BcspReceiptDetailsImageViewActivity.defaultState;
                BcspReceiptImagePresenter bcspReceiptImagePresenter2 = (BcspReceiptImagePresenter) this$0.presenterHolder.getPresenter();
                bcspReceiptImagePresenter2.trackEvent(1188);
                ActivityResultView activityResultView2 = (ActivityResultView) bcspReceiptImagePresenter2.view;
                if (activityResultView2 != null) {
                    // The result is -1 (Activity.RESULT_OK) with target_bcsp_scanned_no_barcode
                    // set to true. The view is read again before finish, and each access is
                    // null-checked on its own, so a missing view skips both steps.
                    Intent putExtra = new Intent().putExtra("target_bcsp_scanned_no_barcode", true);
                    activityResultView2.setResult(-1, putExtra);
                }
                ActivityResultView activityResultView3 = (ActivityResultView) bcspReceiptImagePresenter2.view;
                if (activityResultView3 != null) {
                    activityResultView3.finish();
                }
                return;
            }
        }
    }
}
