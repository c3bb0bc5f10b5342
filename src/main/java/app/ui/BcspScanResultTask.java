/*
 * Runnable that passes a returned ActivityResult's data Intent to the receipt screen's
 * BcspScanBarcodesPresenter. Mode 0 forwards only results whose Intent has a barcode extra or a
 * true no-barcode flag. Any other mode forwards getData() as is, even when it is null. The
 * presenter is fetched from the activity's delegate when run() executes, not when the task is
 * built.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.velvalix.app.ui.BcspReceiptDetailsActivity;

import base.AdFlightHolder;
import app.presenter2.BcspScanBarcodesPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class BcspScanResultTask implements Runnable {
    public final int mode;
    public final BcspReceiptDetailsActivity activity;
    public final ActivityResult activityResult;

    public BcspScanResultTask(BcspReceiptDetailsActivity bcspReceiptDetailsActivity, ActivityResult activityResult, int i) {
        this.mode = i;
        this.activity = bcspReceiptDetailsActivity;
        this.activityResult = activityResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityResult activityResult = this.activityResult;
        AdFlightHolder adFlightHolder = this.activity;
        switch (this.mode) {
            case 0:
                int i = BcspReceiptDetailsActivity.defaultState;
                Intrinsics.checkNotNullParameter(adFlightHolder, "this$0");
                BcspScanBarcodesPresenter presenter = (BcspScanBarcodesPresenter) adFlightHolder.presenterDelegate.getPresenter();
                Intent data = activityResult.getData();
                // getClass() here only acts as a null check on the presenter and throws
                // NullPointerException if none is attached.
                presenter.getClass();
                // Only forward results that carry a barcode or an explicit "no barcode" flag
                if (data != null && (data.hasExtra("target_bcsp_scanned_barcode")
                        || data.hasExtra("target_bcsp_scanned_no_barcode")
                        && data.getBooleanExtra("target_bcsp_scanned_no_barcode", false))) {
                    presenter.handleScannedBarcode(data);
                }
                return;
            default:
                int i2 = BcspReceiptDetailsActivity.defaultState;
                Intrinsics.checkNotNullParameter(adFlightHolder, "this$0");
                ((BcspScanBarcodesPresenter) adFlightHolder.presenterDelegate.getPresenter()).handleScannedBarcode(activityResult.getData());
                return;
        }
    }
}
