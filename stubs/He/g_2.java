// Stands for RxJava 3's CompletableEmpty (R8 short name He.g_2): a is the Completable that completes at once.
package He;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class g_2 extends xe.a_2 {
    public static final g_2 a = new g_2();
    private g_2() {}
    @Override protected void subscribeActual(CompletableObserver observer) { EmptyDisposable.complete(observer); }
}
