/*
 * Adapts a no-argument Kotlin function to Runnable so it can be posted or executed; run invokes it
 * once and discards its result. The constructor casts the function to Lambda, so any other
 * Function0 fails there with ClassCastException. Every kind invokes the function in the same way.
 */
package app.ui;

import com.velvalix.app.ui.CashbackReceiptPreviewActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CashbackReceiptPreviewRunnable implements Runnable {
    public final int kind;
    public final Lambda action;

    public CashbackReceiptPreviewRunnable(Function0 function0, int i10) {
        this.kind = i10;
        this.action = (Lambda) function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Lambda lambda = this.action;
        switch (this.kind) {
            case 0:
                int i10 = CashbackReceiptPreviewActivity.STABILITY;
                ((Function0) lambda).invoke();
                break;
            case 1:
                ((Function0) lambda).invoke();
                break;
            case 2:
                ((Function0) lambda).invoke();
                break;
            default:
                ((Function0) lambda).invoke();
                break;
        }
    }
}
