package app.presenter2;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

/**
 * Takes a loaded page of BcspReceiptListPresenter: kind 0 the page alone (with the configuration),
 * any other kind the page, the receipts open for scanning and the configuration.
 */
public final class ReceiptsResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BcspReceiptListPresenter presenter;
    public final boolean reset;
    public final int kind;

    public ReceiptsResultCallback(BcspReceiptListPresenter presenter, boolean reset, int kind) {
        super(1);
        this.presenter = presenter;
        this.reset = reset;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            BcspReceiptListLambdaKt.handleReceiptResults(this.presenter, this.reset).invoke((Pair) obj);
        } else {
            BcspReceiptListLambdaKt.handleAllReceiptResults(this.presenter, this.reset).invoke((Triple) obj);
        }
        return Unit.INSTANCE;
    }
}
