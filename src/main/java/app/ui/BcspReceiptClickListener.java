/*
 * Click listener for the barcode receipt details screen. Every click, whatever the mode, asks the
 * screen's BcspScanBarcodesPresenter to close or show its dialog. The presenter is looked up
 * through the activity's presenter delegate at click time rather than stored here.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.BcspReceiptDetailsActivity;

import base.AdFlightHolder;

import app.presenter2.BcspScanBarcodesPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class BcspReceiptClickListener implements View.OnClickListener {
    public final int mode;
    public final BcspReceiptDetailsActivity activity;

    public BcspReceiptClickListener(BcspReceiptDetailsActivity bcspReceiptDetailsActivity, int i) {
        this.mode = i;
        this.activity = bcspReceiptDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdFlightHolder adFlightHolder = this.activity;
        // Both branches are identical, so the mode value changes nothing. The cast throws
        // ClassCastException if the delegate holds a presenter of another type.
        switch (this.mode) {
            case 0:
                int i = BcspReceiptDetailsActivity.defaultState;
                Intrinsics.checkNotNullParameter(adFlightHolder, "this$0");
                ((BcspScanBarcodesPresenter) adFlightHolder.presenterDelegate.getPresenter()).closeOrShowDialog();
                return;
            default:
                int i2 = BcspReceiptDetailsActivity.defaultState;
                Intrinsics.checkNotNullParameter(adFlightHolder, "this$0");
                ((BcspScanBarcodesPresenter) adFlightHolder.presenterDelegate.getPresenter()).closeOrShowDialog();
                return;
        }
    }
}
