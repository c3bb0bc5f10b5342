// Stands for RxJava 3's SingleCreate.Emitter (R8 short name Le.a_2): b/onError fail, c tries to fail, d tells disposed.
package Le;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 extends AtomicReference<Disposable> implements SingleEmitter<Object>, Disposable, xe.s_2 {
    public final SingleObserver<Object> downstream;

    public a_2(SingleObserver downstream) { this.downstream = downstream; }

    @Override
    public void onSuccess(Object value) {
        if (get() != DisposableHelper.DISPOSED) {
            Disposable d = getAndSet(DisposableHelper.DISPOSED);
            if (d != DisposableHelper.DISPOSED) {
                try {
                    if (value == null) downstream.onError(ExceptionHelper.createNullPointerException("onSuccess called with a null value."));
                    else downstream.onSuccess(value);
                } finally {
                    if (d != null) d.dispose();
                }
            }
        }
    }

    @Override public void onError(Throwable t) { if (!tryOnError(t)) RxJavaPlugins.onError(t); }
    public void b(Throwable t) { onError(t); }
    public boolean c(Throwable t) { return tryOnError(t); }
    public boolean d() { return isDisposed(); }

    @Override
    public boolean tryOnError(Throwable t) {
        if (t == null) t = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        if (get() != DisposableHelper.DISPOSED) {
            Disposable d = getAndSet(DisposableHelper.DISPOSED);
            if (d != DisposableHelper.DISPOSED) {
                try { downstream.onError(t); } finally { if (d != null) d.dispose(); }
                return true;
            }
        }
        return false;
    }

    @Override public void setDisposable(Disposable d) { DisposableHelper.set(this, d); }
    @Override public void setCancellable(Cancellable c) { setDisposable(new CancellableDisposable(c)); }
    @Override public void dispose() { DisposableHelper.dispose(this); }
    @Override public boolean isDisposed() { return DisposableHelper.isDisposed(get()); }
}
