// Stands for RxJava 3's CompletableSubscribeOn (kind 0) and CompletableObserveOn (kind 1), merged by R8 (short name He.f_2).
package He;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Kind 1 delivers the source's events on the scheduler; other kinds subscribe there.
 */
public final class f_2 extends xe.a_2 {
    public final CompletableSource source;
    public final Scheduler scheduler;
    public final int kind;

    public f_2(CompletableSource source, Scheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable c = Completable.wrap(source);
        (kind == 1 ? c.observeOn(scheduler) : c.subscribeOn(scheduler)).subscribe(observer);
    }
}
