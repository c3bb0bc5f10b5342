package app.integration;

import app.presenter2.CashbackDetailsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reload a content view offers, chosen by kind; target is the presenter. 13: the cashback
 * details are fetched again, not from the cache.
 */
public final class ReloadAction extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ReloadAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ((CashbackDetailsPresenter) this.target).fetchCashback(false);
        return Unit.INSTANCE;
    }
}
