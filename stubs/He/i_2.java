// Stands for RxJava 3's CompletableObserveOn.ObserveOnCompletableObserver (R8 short name He.i_2).
package He;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class i_2 extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    public final CompletableObserver downstream;
    public final Scheduler scheduler;
    Throwable error;

    public i_2(CompletableObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override public void onSubscribe(Disposable d) { if (DisposableHelper.setOnce(this, d)) downstream.onSubscribe(this); }
    @Override public void onComplete() { DisposableHelper.replace(this, scheduler.scheduleDirect(this)); }
    @Override public void onError(Throwable e) { error = e; DisposableHelper.replace(this, scheduler.scheduleDirect(this)); }
    /**
     * RxJava's observer clears error before passing it downstream; this stub leaves the field set.
     */
    @Override public void run() { if (error != null) downstream.onError(error); else downstream.onComplete(); }
    @Override public void dispose() { DisposableHelper.dispose(this); }
    @Override public boolean isDisposed() { return DisposableHelper.isDisposed(get()); }
}
