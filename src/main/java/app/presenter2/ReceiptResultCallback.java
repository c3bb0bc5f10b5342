/*
 * A one-argument Kotlin function whose $r8$classId picks one of three handlers for a
 * BcspReceiptPresenter. Id 0 takes a BcspReceipt, stores it on the attached
 * CashbackReceiptFragment, sets hasData, shows content and then calls reportReceiptResult. Id 1
 * shows a Throwable as the fragment's error state. Any other id first calls stopPolling and then
 * shows the error. Each handler returns Unit.INSTANCE.
 */
package app.presenter2;

import app.ui.CashbackReceiptFragment;
import com.velvalix.app.model.BcspReceipt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulFragment;

public final class ReceiptResultCallback extends Lambda implements Function1 {
    public final int $r8$classId;
    public final BcspReceiptPresenter f$0;

    public ReceiptResultCallback(BcspReceiptPresenter bcspReceiptPresenter, int i) {
        super(1);
        this.$r8$classId = i;
        this.f$0 = bcspReceiptPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                BcspReceipt bcspReceipt = (BcspReceipt) obj;
                CashbackReceiptFragment cashbackReceiptFragment = (CashbackReceiptFragment) this.f$0.view;
                if (cashbackReceiptFragment != null) {
                    Intrinsics.checkNotNull(bcspReceipt);
                    cashbackReceiptFragment.receipt = bcspReceipt;
                    cashbackReceiptFragment.hasData = true;
                    cashbackReceiptFragment.setStateContent();
                }
                // The receipt is reported even when no fragment is attached; a null receipt throws
                // before reportReceiptResult is reached.
                Intrinsics.checkNotNull(bcspReceipt);
                BcspReceiptPresenter.reportReceiptResult(this.f$0, bcspReceipt);
                break;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                CashbackReceiptFragment cashbackReceiptFragment2 = (CashbackReceiptFragment) this.f$0.view;
                if (cashbackReceiptFragment2 != null) {
                    ((StatefulFragment) cashbackReceiptFragment2).setStateError(th);
                }
                // Unlike the default branch, this one leaves polling running.
                break;
            }
            default: {
                Throwable th2 = (Throwable) obj;
                BcspReceiptPresenter bcspReceiptPresenter = this.f$0;
                // Polling stops before the view is checked, so it ends even when no fragment is
                // attached.
                bcspReceiptPresenter.stopPolling();
                CashbackReceiptFragment cashbackReceiptFragment3 = (CashbackReceiptFragment) bcspReceiptPresenter.view;
                if (cashbackReceiptFragment3 != null) {
                    ((StatefulFragment) cashbackReceiptFragment3).setStateError(th2);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
