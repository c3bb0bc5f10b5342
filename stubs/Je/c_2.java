// Stands for RxJava 3's SingleFlatMapMaybe (kind 1: the function maps the Single's value to a MaybeSource) and MaybeOnErrorComplete (kind 0: the predicate decides which errors end the Maybe empty) merged by R8 (short name Je.c_2).
package Je;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class c_2 extends Maybe<Object> {
    public final Object source;
    public final int kind;
    public final Object function;

    public c_2(Object source, int kind, Object function) {
        this.source = source;
        this.kind = kind;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        if (kind == 1) {
            Function<Object, Object> mapper = (Function<Object, Object>) function;
            Single.wrap((SingleSource<Object>) source)
                    .flatMapMaybe(value -> (MaybeSource<Object>) mapper.apply(value))
                    .subscribe(observer);
        } else {
            Predicate<Throwable> predicate = (Predicate<Throwable>) function;
            Maybe.wrap((MaybeSource<Object>) source).onErrorComplete(predicate).subscribe(observer);
        }
    }
}
