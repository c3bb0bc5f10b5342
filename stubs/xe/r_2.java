// Stands for io.reactivex.rxjava3.core.Single (R8 short name xe.r_2), with the shipped short names of the operators the app calls.
package xe;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function4;

public abstract class r_2 extends Single<Object> {
    /**
     * Unlike RxJava's Single.wrap, this does not reject a null source; the wrapper fails only once
     * it is subscribed.
     */
    public static r_2 of(SingleSource source) {
        return source instanceof r_2 ? (r_2) source : new r_2() {
            @Override protected void subscribeActual(SingleObserver observer) { source.subscribe(observer); }
        };
    }
    public final void e(SingleObserver observer) { subscribe(observer); }
    /** blockingGet(). */
    public final Object a() { return blockingGet(); }
    /** blockingGet(), typed by the caller. */
    @SuppressWarnings("unchecked")
    public final <T> T await() { return (T) blockingGet(); }
    /** subscribe(onSuccess, onError): the ConsumerSingleObserver (Ge.b_2) that it subscribes. */
    public final Ge.b_2 d(io.reactivex.rxjava3.functions.Consumer onSuccess, io.reactivex.rxjava3.functions.Consumer onError) { Ge.b_2 observer = new Ge.b_2(onSuccess, 1, onError); e(observer); return observer; }
    public final r_2 b(long timeout, java.util.concurrent.TimeUnit unit) { return of(timeout(timeout, unit)); }
    public final Le.d_2 g(Scheduler scheduler) { return new Le.d_2(this, 3, scheduler); }
    public static r_2 c(Object value) { return of(Single.just(value)); }
    public static r_2 i(SingleSource a, SingleSource b, BiFunction zipper) { return of(Single.zip(a, b, zipper)); }
    public static r_2 j(SingleSource a, SingleSource b, SingleSource c, Function3 zipper) { return of(Single.zip(a, b, c, zipper)); }
    public static r_2 h(SingleSource a, SingleSource b, SingleSource c, SingleSource d, Function4 zipper) { return of(Single.zip(a, b, c, d, zipper)); }
    public static r_2 k(Function zipper, SingleSource... sources) { return of(Single.zipArray(zipper, sources)); }
}
