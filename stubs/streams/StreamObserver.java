// Stands for RxJava 3's Observer, untyped (an Observable hands it on through xe.i_2.c).
package streams;

import io.reactivex.rxjava3.disposables.Disposable;

public interface StreamObserver {
    void onSubscribe(Disposable handle);

    void onNext(Object item);

    void onError(Throwable e);

    void onComplete();
}
