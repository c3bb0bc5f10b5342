// Stands for RxJava 3's ConsumerSingleObserver (kind 1: onSuccess, onError) and CallbackCompletableObserver (kind 0: onError, onComplete), merged by R8 (short name Ge.b_2).
package Ge;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Unlike RxJava's two observers, this stub does not implement LambdaConsumerIntrospection, so it
 * gives no hasCustomOnError report of whether a custom error consumer was supplied.
 */
public final class b_2 extends AtomicReference<Disposable> implements xe.t_2, CompletableObserver, Ae.c_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public b_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override public void onSubscribe(Disposable d) { DisposableHelper.setOnce(this, d); }

    @Override
    public void onSuccess(Object value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            ((Consumer) first).accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onComplete() {
        try {
            ((Action) second).run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            ((Consumer) (kind == 1 ? second : first)).accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override public void dispose() { DisposableHelper.dispose(this); }
    @Override public boolean isDisposed() { return get() == DisposableHelper.DISPOSED; }
    public boolean d() { return isDisposed(); }
    public void a() { dispose(); }
}
