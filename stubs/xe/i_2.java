// Stands for io.reactivex.rxjava3.core.Observable (R8 short name xe.i_2), with the shipped short names of the operators the app calls.
package xe;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.TimeUnit;

public abstract class i_2 extends Observable<Object> {
    /**
     * Unlike RxJava's Observable.wrap, this does not reject a null source; the wrapper fails only
     * once it is subscribed.
     */
    public static i_2 of(ObservableSource source) {
        return source instanceof i_2 ? (i_2) source : new i_2() {
            @Override protected void subscribeActual(Observer observer) { source.subscribe(observer); }
        };
    }
    public final void c(Observer observer) { subscribe(observer); }
    public final void c(streams.StreamObserver observer) {
        subscribe(new Observer<Object>() {
            @Override public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) { observer.onSubscribe(d); }
            @Override public void onNext(Object t) { observer.onNext(t); }
            @Override public void onError(Throwable e) { observer.onError(e); }
            @Override public void onComplete() { observer.onComplete(); }
        });
    }
    public final i_2 e(Scheduler scheduler) { return of(subscribeOn(scheduler)); }
    public final i_2 b(Scheduler scheduler) { return of(observeOn(scheduler)); }
    public final i_2 f(long count) { return of(take(count)); }
    public final Ke.f_2 a(long timeout, TimeUnit unit) { return new Ke.f_2(this, timeout, unit); }
    public static i_2 g(long delay, TimeUnit unit, Scheduler scheduler) { return of(Observable.timer(delay, unit, scheduler)); }
}
