/*
 * Consumer that opens a chosen receipt from the list screen: id 0 opens its image and any other id
 * its details, both through the presenter's navigator. The received object must be a non-null
 * BcspReceipt, or a cast or null check throws before navigation.
 */
package app.ui;

import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.ui.BcspReceiptListActivity;

import base.AdFlightHolder;
import app.callbacks.Consumer;
import app.navigation.Navigator;
import app.presenter2.BcspReceiptListPresenter;

public final class ReceiptSelectListener implements Consumer {
    public final int id;
    public final BcspReceiptListActivity activity;

    public ReceiptSelectListener(BcspReceiptListActivity bcspReceiptListActivity, int id) {
        this.id = id;
        this.activity = bcspReceiptListActivity;
    }

    @Override
    public final void accept(Object obj) {
        AdFlightHolder presenterActivity = this.activity;
        switch (this.id) {
            case 0:
                BcspReceipt bcspReceipt = (BcspReceipt) obj;
                int state = BcspReceiptListActivity.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenterActivity, "this$0");
                BcspReceiptListPresenter bcspReceiptListPresenter = (BcspReceiptListPresenter) presenterActivity.presenterHolder.i();
                // A null receipt throws here, before the navigator is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bcspReceipt);
                bcspReceiptListPresenter.getClass();
                Navigator navigator = bcspReceiptListPresenter.navigator;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigator, "mNavigationManager");
                // Null, true, false and null fill the remaining arguments; 52 is passed unchanged
                // to openBcspReceiptImage.
                Navigator.openBcspReceiptImage(navigator, bcspReceiptListPresenter.view, bcspReceipt, null, true, false, null, 52);
                return;
            default:
                BcspReceipt bcspReceipt2 = (BcspReceipt) obj;
                int state2 = BcspReceiptListActivity.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenterActivity, "this$0");
                BcspReceiptListPresenter bcspReceiptListPresenter2 = (BcspReceiptListPresenter) presenterActivity.presenterHolder.i();
                kotlin.jvm.internal.Intrinsics.checkNotNull(bcspReceipt2);
                bcspReceiptListPresenter2.getClass();
                Navigator navigator2 = bcspReceiptListPresenter2.navigator;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigator2, "mNavigationManager");
                // For details, the receipt goes in the fourth position with null before it; 10 is
                // passed through unchanged.
                Navigator.openBcspReceiptDetails(navigator2, bcspReceiptListPresenter2.view, null, bcspReceipt2, false, 10);
                return;
        }
    }
}
