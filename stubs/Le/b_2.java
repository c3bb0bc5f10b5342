// Stands for RxJava 3's SingleCreate (R8 short name Le.b_2, kind 0): the source gets an emitter per observer.
package Le;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class b_2 extends xe.r_2 {
    public final int kind;
    public final xe.u_2 source;

    public b_2(int kind, xe.u_2 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        a_2 emitter = new a_2(observer);
        observer.onSubscribe(emitter);
        try {
            source.f(emitter);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            emitter.b(ex);
        }
    }
}
