// Stands for RxJava 3's LambdaObserver with onNext and onError consumers (R8 short name Ge.c_2).
package Ge;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public final class c_2 extends AtomicReference<Disposable> implements Observer<Object>, Ae.c_2 {
    public final Consumer onNext;
    public final Consumer onError;

    public c_2(Consumer onNext, Consumer onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    /**
     * Unlike RxJava's LambdaObserver, this stub takes no onSubscribe consumer, so nothing runs
     * once the upstream Disposable is set.
     */
    @Override public void onSubscribe(Disposable d) { DisposableHelper.setOnce(this, d); }

    @Override
    public void onNext(Object t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    /**
     * RxJava's LambdaObserver runs an onComplete action here unless it is already disposed; this
     * stub runs none and only marks itself disposed.
     */
    @Override public void onComplete() { lazySet(DisposableHelper.DISPOSED); }
    @Override public void dispose() { DisposableHelper.dispose(this); }
    @Override public boolean isDisposed() { return get() == DisposableHelper.DISPOSED; }
    public boolean d() { return isDisposed(); }
    public void a() { dispose(); }
}
