// Stands for RxJava 3's CompletableCreate (kind 0, from an xe.d_2) merged by R8 with CompletableMergeArray (kind 1, from an array) and a pass-through of another Completable (short name He.b_2).
package He;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

public final class b_2 extends xe.a_2 {
    public final int kind;
    public final Object source;

    public b_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        if (kind == 0) Completable.create(e -> ((xe.d_2) source).n(new a_2(e))).subscribe(observer);
        else if (source instanceof CompletableSource[]) Completable.mergeArray((CompletableSource[]) source).subscribe(observer); // kind 1: CompletableMergeArray
        else ((CompletableSource) source).subscribe(observer);
    }
}
