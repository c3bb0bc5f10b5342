// Stands for RxJava's internal array zipper adapter (R8 short name A1.p_2, io.reactivex.rxjava3.internal.functions.Functions.Array5Func):
// turns a zipper into the Function<Object[], R> that Single.zipArray calls with the results.
// In this code base the combining body of that adapter lives in app.map.ActionDelegate.apply
// (it checks the size, casts the five values and builds the StoreDetailsState), so apply hands on to it.
package A1;

import app.map.ActionDelegate;

public final class p_2 implements io.reactivex.rxjava3.functions.Function<Object[], Object> {
    public final int arity;
    public final Object zipper;

    public p_2(int arity, Object zipper) {
        this.arity = arity;
        this.zipper = zipper;
    }

    @Override
    public Object apply(Object[] values) {
        return new ActionDelegate(arity, zipper).apply(values);
    }
}
