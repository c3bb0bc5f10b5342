/*
 * Delivers results to LeafletScannerListActivity through two entry points. onActivityResult acts
 * only on an OK result and hands it, with the activity, to a TaskDispatcher posted on the root
 * view 50 ms later. f receives a Bundle. With kind 0 it removes the scanned offer named by
 * "key_scanned_offer_id". With other kinds it asks the presenter to start barcode scanning,
 * wrapping the activity's activityResultLauncher.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.ui.LeafletScannerListActivity;
import kotlin.jvm.internal.Intrinsics;
import databinding.ScannerListBinding;
import app.tasks.TaskDispatcher;

public final class LeafletScannerResultListener implements androidx.fragment.app.i0_2, ActivityResultCallback {
    public final int kind;
    public final LeafletScannerListActivity activity;

    public LeafletScannerResultListener(LeafletScannerListActivity leafletScannerListActivity, int i) {
        this.kind = i;
        this.activity = leafletScannerListActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int i = LeafletScannerListActivity.DEFAULT_STATE;
        LeafletScannerListActivity scannerActivity = this.activity;
        Intrinsics.checkNotNullParameter(scannerActivity, "this$0");
        // -1 is RESULT_OK; any other code, including a cancel, is ignored.
        if (result.getResultCode() == -1) {
            ScannerListBinding leafletScannerListBinding = scannerActivity.binding;
            if (leafletScannerListBinding != null) {
                ((ConstraintLayout) leafletScannerListBinding.root).postDelayed(new TaskDispatcher(scannerActivity, 29, result), 50L);
            } else {
                // The binding was never assigned; the Kotlin helper always throws, so nothing is
                // posted.
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
    }

    @Override
    public void f(Bundle bundle, String key) {
        LeafletScannerListActivity scannerActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = LeafletScannerListActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(scannerActivity, "this$0");
                // Bundle.getInt returns 0, not -1, when the key is absent, so only an explicit -1
                // skips the removal and a missing key would pass 0 to removeOffer.
                int offerId = bundle.getInt("key_scanned_offer_id");
                if (offerId != -1) {
                    ((LeafletScannerListPresenter) scannerActivity.presenterLazy.get()).removeOffer(offerId);
                    return;
                }
                return;
            default:
                int i3 = LeafletScannerListActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(scannerActivity, "this$0");
                ((LeafletScannerListPresenter) scannerActivity.presenterLazy.get()).scanBarcode(f.b_2.of(scannerActivity.activityResultLauncher));
                return;
        }
    }
}
