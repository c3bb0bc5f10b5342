// Stands for RxJava 3's LambdaObserver with onNext and onError consumers (hands on to it); a disposes it (Ae.c_2).
package rxobserver;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public class ConsumerObserver implements Observer<Object>, Ae.c_2 {
    private final LambdaObserver<Object> observer;

    public ConsumerObserver(Consumer onNext, Consumer onError) {
        this.observer = new LambdaObserver<Object>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
        observer.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void a() {
        observer.dispose();
    }

    @Override
    public boolean d() {
        return observer.isDisposed();
    }
}
