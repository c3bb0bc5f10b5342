/*
 * Handles the outcomes of cashback requests for a CashbackDetailsPresenter, with kind choosing the
 * branch. Kind 0 and any kind other than 1 take a Throwable and report a failure to the
 * CashbackDetailsActivity view. They differ only in the first flag and the code: TRUE with 400, or
 * FALSE with 401. Kind 1 takes an Id and passes its number, the owner and the cashback to
 * CashbackDetailsPresenter.subscribeCashback.
 */
package app.presenter2;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Id;
import com.velvalix.app.ui.CashbackDetailsActivity;
import app.ui.IntentHost2;

public final class CashbackDetailsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CashbackDetailsPresenter owner;
    public final Cashback cashback;
    public final int kind;

    public CashbackDetailsCallback(int kind, CashbackDetailsPresenter owner, Cashback cashback) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.cashback = cashback;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                Throwable possibleException = (Throwable) arg;
                IntentHost2 intentActivity2 = (IntentHost2) owner.view;
                // Nothing is reported while the presenter has no view, and the view has to be a
                // CashbackDetailsActivity for the cast to hold.
                if (intentActivity2 != null) {
                    cashback.getId();
                    ((CashbackDetailsActivity) intentActivity2).handleResult(Boolean.TRUE, 400, Boolean.FALSE, possibleException);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                int id = ((Id) arg).getId();
                CashbackDetailsPresenter.subscribeCashback(id, owner, cashback);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                Throwable possibleException = (Throwable) arg;
                IntentHost2 intentActivity2 = (IntentHost2) owner.view;
                if (intentActivity2 != null) {
                    cashback.getId();
                    ((CashbackDetailsActivity) intentActivity2).handleResult(Boolean.FALSE, 401, Boolean.FALSE, possibleException);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
