/*
 * Adapts a stored Kotlin lambda to three callback interfaces, choosing the lambda's concrete type
 * by the branch number given at construction. accept passes its argument to the lambda and drops
 * the result. apply_2 returns the lambda's result cast to the type its branch expects. c feeds
 * three arguments to a three-argument function. Calling a method whose cast does not match the
 * stored lambda fails with ClassCastException.
 */
package app.presenter2;

import app.automation.ResultCallback;
import app.callbacks.BranchedLambda;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FunctionAdapter2 implements Ce.c_2, Ce.d_2, Ce.f_2 {
    /**
     * Selects the cast in accept and apply_2, while c ignores it. Because the value is paired with
     * a lambda type only where the adapter is created, a mismatch shows up only when the callback
     * fires.
     */
    public final int branch;
    /**
     * Declared only as Lambda; each method casts it to the type its branch expects.
     */
    public final Lambda callback;

    public FunctionAdapter2(Lambda lambda, int i) {
        this.branch = i;
        this.callback = lambda;
    }

    @Override
    public final void accept(Object obj) {
        Lambda lambda = this.callback;
        // Several values lead to the same cast and call; for example 10, 11, 14, 15, 16, 18 and 21
        // all invoke a CashbackDetailsCallback2.
        switch (this.branch) {
            case 0:
                ((CampaignListErrorHandler) lambda).invoke(obj);
                return;
            case 1:
                ((ErrorCallback) lambda).invoke(obj);
                return;
            case 2:
                ((SubscribeFunction) lambda).invoke(obj);
                return;
            case 3:
                ((ErrorCallback) lambda).invoke(obj);
                return;
            case 4:
                ((kotlin.jvm.functions.Function1) lambda).invoke(obj);
                return;
            case 5:
                ((ResultCallback) lambda).invoke(obj);
                return;
            case 6:
                ((app.integration.ErrorCallback) lambda).invoke(obj);
                return;
            case 7:
                ((AdvertiserErrorHandler) lambda).invoke(obj);
                return;
            case 8:
                ((AdvertiserErrorHandler) lambda).invoke(obj);
                return;
            case 9:
                ((ResultCallback) lambda).invoke(obj);
                return;
            case 10:
                ((CashbackDetailsCallback2) lambda).invoke(obj);
                return;
            case 11:
                ((CashbackDetailsCallback2) lambda).invoke(obj);
                return;
            case 12:
                ((CashbackDetailsCallback) lambda).invoke(obj);
                return;
            case 13:
                ((CashbackDetailsCallback) lambda).invoke(obj);
                return;
            case 14:
                ((CashbackDetailsCallback2) lambda).invoke(obj);
                return;
            case 15:
                ((CashbackDetailsCallback2) lambda).invoke(obj);
                return;
            case 16:
                ((CashbackDetailsCallback2) lambda).invoke(obj);
                return;
            case 17:
                ((kotlin.jvm.functions.Function1) lambda).invoke(obj);
                return;
            case 18:
                ((CashbackDetailsCallback2) lambda).invoke(obj);
                return;
            case 19:
                ((kotlin.jvm.functions.Function1) lambda).invoke(obj);
                return;
            case 20:
                ((kotlin.jvm.functions.Function1) lambda).invoke(obj);
                return;
            case 21:
                ((CashbackDetailsCallback2) lambda).invoke(obj);
                return;
            case 23:
                ((CashbackListLambda) lambda).invoke(obj);
                return;
            case 24:
                ((CashbackListLambda) lambda).invoke(obj);
                return;
            case 25:
                ((CashbackListLambda) lambda).invoke(obj);
                return;
            case 28:
                ((ReceiptStatusCallback) lambda).invoke(obj);
                return;
            // Reached by every value without its own case, including 22, 26, 27 and anything above
            // 28, so all of those expect a ReceiptResultCallback here.
            default:
                ((ReceiptResultCallback) lambda).invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply_2(Object obj) {
        // Both paths require a CashbackListLambda and a non-null argument. Branch 26 casts the
        // result to a different type, and every other value expects a Pair.
        switch (this.branch) {
            case 26:
                CashbackListLambda cashbackListLambda = (CashbackListLambda) this.callback;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (xe.r_2) cashbackListLambda.invoke(obj);
            default:
                CashbackListLambda cashbackListLambda2 = (CashbackListLambda) this.callback;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) cashbackListLambda2.invoke(obj);
        }
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        // Ignores the branch: any instance used through c must hold a three-argument combiner, and
        // all three arguments must be non-null.
        kotlin.jvm.functions.Function3 resultsCombiner = (kotlin.jvm.functions.Function3) this.callback;
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        Intrinsics.checkNotNullParameter(obj3, "p2");
        // The combiner's result must be a CombinedResults, otherwise this cast throws.
        return (CombinedResults) resultsCombiner.invoke(obj, obj2, obj3);
    }
}
