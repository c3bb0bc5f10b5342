package app.ui;

import com.velvalix.app.ui.CashbackDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.presenter2.CashbackDetailsPresenter;

/**
 * A no-argument Kotlin lambda. Kind 0 supplies a file-source picker, kind 1 a new error dialog helper,
 * and any other kind opens the receipt and returns Unit.
 */
public final class CashbackDetailsSupplier extends Lambda implements Function0 {
    public final int kind;
    public final CashbackDetailsActivity activity;

    public CashbackDetailsSupplier(CashbackDetailsActivity cashbackDetailsActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = cashbackDetailsActivity;
    }

    @Override
    public final Object invoke() {
        CashbackDetailsActivity cashbackDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int value = CashbackDetailsActivity.DEFAULT_INDEX;
                cashbackDetailsActivity.getClass();
                return Z3.a_2.l(10000000, 1000000, 0);
            case 1:
                return new ErrorDialogHelper2(cashbackDetailsActivity);
            default:
                ((CashbackDetailsPresenter) cashbackDetailsActivity.presenterDelegate.getPresenter()).openReceipt();
                return Unit.INSTANCE;
        }
    }
}
