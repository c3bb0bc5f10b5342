// Stands for RxJava 3's SingleObserveOn.ObserveOnSingleObserver (R8 short name Le.g_2): hands results to the observer on the scheduler.
package Le;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class g_2 extends AtomicReference<Disposable> implements SingleObserver<Object>, Disposable, Runnable {
    public final SingleObserver<Object> downstream;
    public final Scheduler scheduler;
    Object value;
    Throwable error;

    public g_2(SingleObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override public void onSubscribe(Disposable d) { if (DisposableHelper.setOnce(this, d)) downstream.onSubscribe(this); }
    @Override public void onSuccess(Object v) { value = v; DisposableHelper.replace(this, scheduler.scheduleDirect(this)); }
    @Override public void onError(Throwable e) { error = e; DisposableHelper.replace(this, scheduler.scheduleDirect(this)); }
    @Override public void run() { if (error != null) downstream.onError(error); else downstream.onSuccess(value); }
    @Override public void dispose() { DisposableHelper.dispose(this); }
    @Override public boolean isDisposed() { return DisposableHelper.isDisposed(get()); }
}
