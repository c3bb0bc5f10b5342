/*
 * Click listener for the receipt list screen, branching on id. Id 0 turns filtering on and shows
 * the presenter's displayedReceipts; id 1 turns it off and shows receiptCache; any other id
 * finishes the activity. Both list branches set filterEnabled before updating the view, and skip
 * the update when the presenter has no view attached.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.BcspReceiptListActivity;

import app.presenter2.BcspReceiptListPresenter;

import java.util.ArrayList;

public final class ReceiptFilterListener implements View.OnClickListener {
    public final int id;
    public final BcspReceiptListActivity activity;

    public ReceiptFilterListener(BcspReceiptListActivity bcspReceiptListActivity, int id) {
        this.id = id;
        this.activity = bcspReceiptListActivity;
    }

    @Override
    public final void onClick(View view) {
        BcspReceiptListActivity bcspReceiptListActivity = this.activity;
        switch (this.id) {
            case 0:
                int state = BcspReceiptListActivity.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bcspReceiptListActivity, "this$0");
                BcspReceiptListPresenter bcspReceiptListPresenter = (BcspReceiptListPresenter) bcspReceiptListActivity.presenterHolder.i();
                bcspReceiptListPresenter.filterEnabled = Boolean.TRUE;
                // The view is cast to ActivityIntentProvider and then to BcspReceiptListActivity,
                // so it must be that activity or the cast throws.
                ActivityIntentProvider receiptView = (ActivityIntentProvider) bcspReceiptListPresenter.view;
                if (receiptView != null) {
                    ArrayList displayedReceipts = bcspReceiptListPresenter.displayedReceipts;
                    ((BcspReceiptListActivity) receiptView).updateList(displayedReceipts, true);
                }
                return;
            case 1:
                int state2 = BcspReceiptListActivity.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bcspReceiptListActivity, "this$0");
                BcspReceiptListPresenter bcspReceiptListPresenter2 = (BcspReceiptListPresenter) bcspReceiptListActivity.presenterHolder.i();
                // Unlike branch 0, the full receiptCache list is shown, with false passed to
                // updateList.
                bcspReceiptListPresenter2.filterEnabled = Boolean.FALSE;
                ActivityIntentProvider receiptView2 = (ActivityIntentProvider) bcspReceiptListPresenter2.view;
                if (receiptView2 != null) {
                    ArrayList receiptCache = bcspReceiptListPresenter2.receiptCache;
                    ((BcspReceiptListActivity) receiptView2).updateList(receiptCache, false);
                }
                return;
            default:
                int state3 = BcspReceiptListActivity.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bcspReceiptListActivity, "this$0");
                bcspReceiptListActivity.finish();
                return;
        }
    }
}
