// Stands for RxJava 3's ObservableSkip (R8 short name Ke.h_2): skips the first n items.
package Ke;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class h_2 extends xe.i_2 {
    public final ObservableSource source;
    public final long n;
    public h_2(ObservableSource source, long n) { this.source = source; this.n = n; }
    @Override protected void subscribeActual(Observer observer) { Observable.wrap(source).skip(n).subscribe(observer); }
}
