// Stands for RxJava 3's SingleMap (kind 0) and SingleOnErrorReturn (kind 1), merged by R8 (short name Le.f_2).
package Le;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class f_2 extends xe.r_2 {
    public final SingleSource source;
    public final Function function;
    public final int kind;

    public f_2(SingleSource source, Function function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single single = Single.wrap(source);
        (kind == 0 ? single.map(function) : single.onErrorReturn(function)).subscribe(observer);
    }
}
