// Stands for RxJava 3's SingleDoOnError (kind 0) and SingleDoOnSuccess (kind 1), merged by R8 (short name Le.e_2).
package Le;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;

public final class e_2 extends xe.r_2 {
    public final SingleSource source;
    public final Consumer consumer;
    public final int kind;

    public e_2(SingleSource source, Consumer consumer, int kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single single = Single.wrap(source);
        (kind == 0 ? single.doOnError(consumer) : single.doOnSuccess(consumer)).subscribe(observer);
    }
}
