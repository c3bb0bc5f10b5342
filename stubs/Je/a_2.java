// Stands for RxJava 3's MaybeEmpty (R8 short name Je.a_2): a the shared instance, which completes without a value.
package Je;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class a_2 extends Maybe<Object> {
    public static final a_2 a = new a_2();

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        observer.onSubscribe(Disposable.disposed());
        observer.onComplete();
    }
}
