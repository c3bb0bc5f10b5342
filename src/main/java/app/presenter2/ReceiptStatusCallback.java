/*
 * Handles each receipt status response during BcspReceiptPresenter's polling. An InProgress status
 * only counts toward a limit of 15, after which polling stops with an empty receipt. Any other
 * status stops polling at once. Included or excluded then requests the receipt for receiptId, and
 * every other status shows and reports the empty receipt immediately.
 */
package app.presenter2;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.BcspReceiptStatus;

import app.ui.CashbackReceiptFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReceiptStatusCallback extends Lambda implements Function1 {
    public final BcspReceiptPresenter presenter;
    public final int receiptId;

    public ReceiptStatusCallback(BcspReceiptPresenter bcspReceiptPresenter, int i) {
        super(1);
        this.presenter = bcspReceiptPresenter;
        this.receiptId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        BcspReceiptStatus bcspReceiptStatus = (BcspReceiptStatus) obj;
        // equals with ignoreCase false is case-sensitive, so a status such as inprogress is
        // treated as final.
        boolean g = kotlin.text.StringsKt.equals(bcspReceiptStatus.getStatus(), "InProgress", false);
        BcspReceiptPresenter bcspReceiptPresenter = this.presenter;
        if (!g) {
            // Stopping first also sets the stoppedAt used for the reported processing time.
            bcspReceiptPresenter.stopPolling();
            if (kotlin.text.StringsKt.equals(bcspReceiptStatus.getStatus(), "included", false) || kotlin.text.StringsKt.equals(bcspReceiptStatus.getStatus(), "excluded", false)) {
                int i = this.receiptId;
                APIClient aPIClient = (APIClient) bcspReceiptPresenter.apiClient;
                aPIClient.getClass();
                // Builds a request from ApiCall code 3 for receiptId and subscribes with
                // ReceiptResultCallback 0 and 1, each wrapped in a CallbackConsumer; this class
                // reports nothing on this path.
                new Le.d_2(aPIClient.createObservable(2, false, new ApiCall(aPIClient, i, 3)).g(if_.f_2.b), 2, ze.b_2.a()).e(new Ge.b_2(new CallbackConsumer(new ReceiptResultCallback(bcspReceiptPresenter, 0), 0), 1, new CallbackConsumer(new ReceiptResultCallback(bcspReceiptPresenter, 1), 1)));
            } else {
                // Other statuses get the same outcome as reaching the poll limit: the fragment
                // gets the empty receipt, is marked as having data and shows content, and the
                // result is reported as non-qualified.
                BcspReceipt emptyBcspReceipt = BcspReceipt.Companion.getEmptyBcspReceipt();
                CashbackReceiptFragment cashbackReceiptFragment = (CashbackReceiptFragment) bcspReceiptPresenter.view;
                if (cashbackReceiptFragment != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyBcspReceipt, "receipt");
                    cashbackReceiptFragment.receipt = emptyBcspReceipt;
                    cashbackReceiptFragment.hasData = true;
                    cashbackReceiptFragment.setStateContent();
                }
                BcspReceiptPresenter.reportReceiptResult(bcspReceiptPresenter, emptyBcspReceipt);
            }
        } else if (++bcspReceiptPresenter.pollCount >= 15) {
            bcspReceiptPresenter.stopPolling();
            BcspReceipt emptyBcspReceipt2 = BcspReceipt.Companion.getEmptyBcspReceipt();
            CashbackReceiptFragment cashbackReceiptFragment2 = (CashbackReceiptFragment) bcspReceiptPresenter.view;
            if (cashbackReceiptFragment2 != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyBcspReceipt2, "receipt");
                cashbackReceiptFragment2.receipt = emptyBcspReceipt2;
                cashbackReceiptFragment2.hasData = true;
                cashbackReceiptFragment2.setStateContent();
            }
            BcspReceiptPresenter.reportReceiptResult(bcspReceiptPresenter, emptyBcspReceipt2);
        }
        return Unit.INSTANCE;
    }
}
