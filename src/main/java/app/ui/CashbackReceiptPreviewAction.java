/*
 * Wraps an action of the cashback receipt preview screen as a no-argument Kotlin function that
 * closes that screen. Each instance holds the activity and a kind number, but every kind calls
 * finishWithResult on the activity and returns Unit, so the kind changes nothing observable.
 * Because it is a Lambda and a Function0, CashbackReceiptPreviewRunnable can wrap it as a
 * Runnable.
 */
package app.ui;

import com.velvalix.app.ui.CashbackReceiptPreviewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CashbackReceiptPreviewAction extends Lambda implements Function0 {
    public final int kind;
    public final CashbackReceiptPreviewActivity activity;

    public CashbackReceiptPreviewAction(CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity, int i10) {
        super(0);
        this.kind = i10;
        this.activity = cashbackReceiptPreviewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i10 = CashbackReceiptPreviewActivity.STABILITY;
                cashbackReceiptPreviewActivity.finishWithResult();
                break;
            default:
                int i11 = CashbackReceiptPreviewActivity.STABILITY;
                cashbackReceiptPreviewActivity.finishWithResult();
                break;
        }
        return unit;
    }
}
