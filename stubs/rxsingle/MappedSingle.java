// Stands for RxJava 3's SingleMap: the value of the source mapped by the function.
package rxsingle;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public class MappedSingle extends xe.r_2 {
    public final SingleSource source;
    public final Function mapper;
    public final int kind;

    public MappedSingle(SingleSource source, Function mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        xe.r_2.of(source).map(mapper).subscribe(observer);
    }
}
