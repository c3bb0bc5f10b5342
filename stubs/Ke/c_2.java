// Stands for RxJava 3's ObservableCreate (R8 short name Ke.c_2): the source gets an emitter per observer.
package Ke;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class c_2 extends xe.i_2 {
    public final xe.k source;
    public c_2(xe.k source) { this.source = source; }
    @Override protected void subscribeActual(Observer observer) { Observable.create(e -> source.g(new b_2(e))).subscribe(observer); }
}
