// Stands for RxJava 3's CompletableCreate (kind 0, from an xe.d_2) merged by R8 with a pass-through of another Completable (other kinds), as He.b_2 does.
package rxcompletable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

import rx.CompletableTask;

public class DeferredSingle extends CompletableTask {
    public final int kind;
    public final Object source;

    public DeferredSingle(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        if (kind == 0) {
            new He.b_2(0, source).subscribe(observer);
        } else {
            ((CompletableSource) source).subscribe(observer);
        }
    }
}
