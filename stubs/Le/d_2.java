// Stands for RxJava 3's Single operators merged by R8 into one class (R8 short name Le.d_2): kind 2 observeOn, 3 subscribeOn, 5 zip of a list.
package Le;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class d_2 extends xe.r_2 {
    public final Object source;
    public final int kind;
    public final Object argument;

    public d_2(Object source, int kind, Object argument) {
        this.source = source;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        switch (kind) {
            case 2: Single.wrap((SingleSource) source).observeOn((Scheduler) argument).subscribe(observer); break;
            case 5: Single.zip((Iterable<SingleSource<Object>>) source, (Function<Object[], Object>) argument).subscribe(observer); break;
            default: Single.wrap((SingleSource) source).subscribeOn((Scheduler) argument).subscribe(observer); break;
        }
    }
}
