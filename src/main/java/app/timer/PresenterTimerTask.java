package app.timer;

import app.presenter2.BcspReceiptPresenter;
import app.presenter2.CallbackConsumer;
import app.presenter2.ReceiptStatusCallback;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;

import java.util.TimerTask;

/**
 * A presenter's polling tick, run by its Timer. Kind 1 (BcspReceiptPresenter) asks for the status
 * of the target receipt and hands it to ReceiptStatusCallback, which stops the timer once the
 * receipt is processed or after 15 answers "InProgress". Without a target receipt nothing is asked.
 * A failed request is logged and the next tick asks again.
 */
public final class PresenterTimerTask extends TimerTask {
    public final int kind;
    public final Object presenter;

    public PresenterTimerTask(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        BcspReceiptPresenter bcspReceiptPresenter = (BcspReceiptPresenter) this.presenter;
        Integer receiptId = bcspReceiptPresenter.targetReceiptId;
        if (receiptId == null) {
            return;
        }
        int id = receiptId.intValue();
        APIClient client = (APIClient) bcspReceiptPresenter.apiClient;
        // ApiCall case 4 reads the receipt's status.
        xe.r_2 status = new Le.d_2(client.createObservable(1, false, new ApiCall(client, id, 4)).g(if_.f_2.b), 2, ze.b_2.a());
        status.e(new Ge.b_2(new CallbackConsumer(new ReceiptStatusCallback(bcspReceiptPresenter, id), 0), 1, Ee.d_2.d));
    }
}
