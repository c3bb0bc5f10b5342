// Stands for io.reactivex.rxjava3.core.Completable (R8 short name xe.a_2), with the shipped short names of the operators the app calls.
package xe;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.concurrent.TimeUnit;

public abstract class a_2 extends Completable {
    /**
     * Unlike RxJava's Completable.wrap, this does not reject a null source; the wrapper fails only
     * once it is subscribed.
     */
    public static a_2 of(CompletableSource source) {
        return source instanceof a_2 ? (a_2) source : new a_2() {
            @Override protected void subscribeActual(CompletableObserver observer) { source.subscribe(observer); }
        };
    }
    public final void e(CompletableObserver observer) { subscribe(observer); }
    public final He.f_2 g(Scheduler scheduler) { return new He.f_2(this, scheduler, 0); }
    public final a_2 a(long time, TimeUnit unit) { return of(delay(time, unit)); }
    public final a_2 b(Action onComplete) { return of(doOnComplete(onComplete)); }
    public final Disposable c() { return subscribe(); }
    public final Disposable d(Action onComplete, Consumer onError) { return subscribe(onComplete, onError); }
}
